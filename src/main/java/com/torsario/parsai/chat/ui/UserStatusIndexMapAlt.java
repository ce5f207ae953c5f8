/*
 * Fills the same ordinal table as UserStatusIndexMap, in its own field, once when the class loads;
 * constants not listed keep 0.
 */
package com.torsario.parsai.chat.ui;

import com.torsario.parsai.chat.UserStatus;

public abstract class UserStatusIndexMapAlt {
    public static final int[] $SwitchMap$com$torsario$parsai$chat$UserStatus;

    static {
        // Sized from values() so every ordinal has a slot; each try below skips a constant that is
        // absent at run time.
        int[] map = new int[UserStatus.values().length];
        try {
            map[UserStatus.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserStatus.AWAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserStatus.DO_NOT_DISTURB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserStatus.OFFLINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$chat$UserStatus = map;
    }
}
