/*
 * Builds a table from NotificationChannelType ordinal to case number: GENERAL is 1, MEDICAL 2,
 * REMINDERS 3 and STREAK 4, and any other ordinal is 0.
 */
package com.torsario.parsai.ui;

public abstract class NotificationChannelTypeSwitchMap {
    public static final int[] $SwitchMap$com$torsario$parsai$ui$NotificationChannelType;

    static {
        // Sizing by values().length makes every ordinal a valid index. Each try block lets the
        // table build go on if its constant is absent, leaving that entry at 0.
        int[] mapping = new int[NotificationChannelType.values().length];
        try {
            mapping[NotificationChannelType.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NotificationChannelType.MEDICAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NotificationChannelType.REMINDERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NotificationChannelType.STREAK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$ui$NotificationChannelType = mapping;
    }
}
