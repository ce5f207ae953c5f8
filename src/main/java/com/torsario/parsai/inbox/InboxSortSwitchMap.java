/*
 * Builds, once when the class loads, a lookup table from each InboxSort constant's ordinal to a
 * fixed case number, 1 for DATE_DESC through 5 for SENDER_NAME. Any ordinal left unmapped reads as
 * 0. Each NoSuchFieldError catch lets the table still build when a listed constant is absent at
 * run time.
 */
package com.torsario.parsai.inbox;

/**
 * Switch table mapping InboxSort constants to case indices.
 */
public abstract class InboxSortSwitchMap {
    public static final int[] $SwitchMap$com$torsario$parsai$inbox$InboxSort;

    static {
        int[] map = new int[InboxSort.values().length];
        try {
            map[InboxSort.DATE_DESC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[InboxSort.DATE_ASC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[InboxSort.PRIORITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[InboxSort.PATIENT_NAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[InboxSort.SENDER_NAME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$inbox$InboxSort = map;
    }
}
