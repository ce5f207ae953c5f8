/*
 * Holds a ShortcutType ordinal-to-case table with the same contents as ShortcutTypeIndex, NEW_CHAT
 * 1 through NONE 11. It is built separately in its own static initializer, so the two arrays are
 * distinct objects.
 */
package com.torsario.parsai.ui.navigation;

import com.torsario.parsai.ShortcutType;

// Maps enum ordinals to switch case indices.
public abstract class ShortcutTypeOrdinals {
    public static final int[] $SwitchMap$com$torsario$parsai$ShortcutType;

    static {
        // Array length equals the number of ShortcutType constants, so any ordinal is a valid
        // index, and unset slots stay 0.
        int[] map = new int[ShortcutType.values().length];
        // A NoSuchFieldError on one constant is caught so the other assignments still run. For
        // example, losing VOICE_MODE leaves its slot at 0 while MEDICAL_QUERY still maps to 3.
        try {
            map[ShortcutType.NEW_CHAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutType.VOICE_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutType.MEDICAL_QUERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutType.OPEN_CONVERSATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutType.WIDGET_QUERY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutType.START_SCRIBE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutType.OPEN_PATIENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutType.JOIN_TELE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutType.OPEN_MAIL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutType.OAUTH_CALLBACK.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutType.NONE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$ShortcutType = map;
    }
}
