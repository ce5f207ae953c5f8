/*
 * Fills, during static initialisation, an array that maps each InboxFolder ordinal to a stable
 * case number. The numbers run from 1 for ALL through 11 for CRITICAL, so switches using it do not
 * depend on declaration order.
 */
package com.torsario.parsai.inbox;

/**
 * Ordinal lookup table for switches over {@link InboxFolder}.
 */
public abstract class InboxFolderSwitchMap3 {
    /**
     * Looked up by ordinal. Value 0 means no numbered case applies and the switch takes its
     * default.
     */
    public static final int[] $SwitchMap$com$torsario$parsai$inbox$InboxFolder;

    static {
        // Length follows values(), so the array has room for every constant; unassigned slots
        // remain 0.
        int[] table = new int[InboxFolder.values().length];
        try {
            // Wrapping each store in its own try confines a NoSuchFieldError to that folder's slot
            // and keeps the later stores running.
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
