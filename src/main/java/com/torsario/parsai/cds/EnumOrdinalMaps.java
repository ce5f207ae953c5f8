/*
 * Builds lookup tables that map enum ordinals to small case numbers for switch statements. Each
 * array is sized to its enum's constant count. Listed constants get 1 or 2, and every other slot
 * stays 0.
 */
package com.torsario.parsai.cds;

// نگاشت ordinal اِنام‌ها برای switch
public abstract class EnumOrdinalMaps {
    public static final int[] $SwitchMap$com$torsario$parsai$cds$InteractionSeverity;
    public static final int[] $SwitchMap$com$torsario$parsai$cds$AlertSeverity;
    public static final int[] $SwitchMap$com$torsario$parsai$cds$CareGapPriority;

    static {
        int[] interactionSeverityMap = new int[InteractionSeverity.values().length];
        // Each store sits in its own try, so a NoSuchFieldError from a missing constant leaves
        // only that slot at 0 and the remaining entries still get filled.
        try {
            interactionSeverityMap[InteractionSeverity.CONTRAINDICATED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            interactionSeverityMap[InteractionSeverity.MAJOR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$torsario$parsai$cds$InteractionSeverity = interactionSeverityMap;
        // alertSeverityMap is published as the AlertSeverity table.
        int[] alertSeverityMap = new int[AlertSeverity.values().length];
        try {
            alertSeverityMap[AlertSeverity.HARD_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        int[] duplicationTypeMap = new int[DuplicationType.values().length];
        try {
            duplicationTypeMap[DuplicationType.EXACT_DUPLICATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            duplicationTypeMap[DuplicationType.THERAPEUTIC_DUPLICATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // This field is assigned the AlertSeverity table, so it is indexed by AlertSeverity
        // ordinals.
        $SwitchMap$com$torsario$parsai$cds$AlertSeverity = alertSeverityMap;
        int[] careGapPriorityMap = new int[CareGapPriority.values().length];
        try {
            // Example: if URGENT has ordinal 2, careGapPriorityMap[2] holds 1 and every other
            // index reads 0.
            careGapPriorityMap[CareGapPriority.URGENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$torsario$parsai$cds$CareGapPriority = careGapPriorityMap;
    }
}
