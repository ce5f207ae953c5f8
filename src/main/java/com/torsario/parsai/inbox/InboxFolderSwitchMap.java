/*
 * Builds a table, filled once at class initialisation, that turns an InboxFolder ordinal into a
 * fixed case number. The numbers run from 1 for ALL to 11 for CRITICAL. A switch on the looked-up
 * value keeps its numbering even if the enum's constants change order.
 */
package com.torsario.parsai.inbox;

/**
 * Ordinal lookup table for switches over {@link InboxFolder}.
 */
public abstract class InboxFolderSwitchMap {
    /**
     * Indexed by ordinal. An entry left at 0 means the folder has no case number and falls to a
     * switch's default.
     */
    public static final int[] $SwitchMap$com$torsario$parsai$inbox$InboxFolder;

    static {
        // Sized from values() so every current constant has a slot; any constant not assigned
        // below stays 0.
        int[] table = new int[InboxFolder.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at run time
            // (NoSuchFieldError) leaves only its own slot at 0 and the rest are still filled.
            table[InboxFolder.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[InboxFolder.PATIENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[InboxFolder.STAFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[InboxFolder.RESULTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[InboxFolder.ORDERS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[InboxFolder.REFILLS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[InboxFolder.TASKS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            table[InboxFolder.PRIOR_AUTH.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            table[InboxFolder.REFERRALS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            table[InboxFolder.TELEPHONE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            table[InboxFolder.CRITICAL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$inbox$InboxFolder = table;
    }
}
