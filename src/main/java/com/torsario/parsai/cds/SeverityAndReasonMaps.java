/*
 * Builds, once at class initialization, ordinal-to-label tables that let switch statements over
 * InteractionSeverity, AlertSeverity, DoseAlertReason and CareGapPriority work by fixed numbers.
 * Each table is sized from its enum, so an unlisted constant gets 0 and falls to a switch's
 * default branch. Each entry sits in its own try, so a missing constant is skipped rather than
 * failing initialization.
 */
package com.torsario.parsai.cds;

/**
 * Ordinal lookup tables for enum switches.
 */
public abstract class SeverityAndReasonMaps {
    public static final int[] $SwitchMap$com$torsario$parsai$cds$InteractionSeverity;
    public static final int[] $SwitchMap$com$torsario$parsai$cds$AlertSeverity;
    public static final int[] $SwitchMap$com$torsario$parsai$cds$DoseAlertReason;
    public static final int[] $SwitchMap$com$torsario$parsai$cds$CareGapPriority;

    static {
        // Only CONTRAINDICATED and MAJOR get labels, 1 and 2; any other severity maps to 0 and
        // reaches the default branch of buildDrugInteractionAlert's switch.
        int[] interactionSeverityMap = new int[InteractionSeverity.values().length];
        try {
            interactionSeverityMap[InteractionSeverity.CONTRAINDICATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            interactionSeverityMap[InteractionSeverity.MAJOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$cds$InteractionSeverity = interactionSeverityMap;
        // All three alert severities are labeled: HARD_STOP 1, WARNING 2, INFO 3.
        int[] alertSeverityMap = new int[AlertSeverity.values().length];
        try {
            alertSeverityMap[AlertSeverity.HARD_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alertSeverityMap[AlertSeverity.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            alertSeverityMap[AlertSeverity.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$cds$AlertSeverity = alertSeverityMap;
        // Eight dose alert reasons, labeled 1 to 8 in the order listed.
        int[] doseAlertReasonMap = new int[DoseAlertReason.values().length];
        try {
            doseAlertReasonMap[DoseAlertReason.EXCEEDS_MAXIMUM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            doseAlertReasonMap[DoseAlertReason.BELOW_MINIMUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            doseAlertReasonMap[DoseAlertReason.EXCEEDS_DAILY_MAXIMUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            doseAlertReasonMap[DoseAlertReason.RENAL_ADJUSTMENT_NEEDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            doseAlertReasonMap[DoseAlertReason.HEPATIC_ADJUSTMENT_NEEDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            doseAlertReasonMap[DoseAlertReason.AGE_ADJUSTMENT_NEEDED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            doseAlertReasonMap[DoseAlertReason.WEIGHT_BASED_CALCULATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            doseAlertReasonMap[DoseAlertReason.INDICATION_SPECIFIC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        int[] duplicationTypeMap = new int[DuplicationType.values().length];
        try {
            duplicationTypeMap[DuplicationType.EXACT_DUPLICATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            duplicationTypeMap[DuplicationType.THERAPEUTIC_DUPLICATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            duplicationTypeMap[DuplicationType.SIMILAR_ORDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            duplicationTypeMap[DuplicationType.RECENT_ORDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The DoseAlertReason table holds the DoseAlertReason ordinals
        $SwitchMap$com$torsario$parsai$cds$DoseAlertReason = doseAlertReasonMap;
        // URGENT alone is labeled 1 and every other priority maps to 0. This matches
        // toCareGapAlert, where URGENT gives WARNING and anything else gives INFO.
        int[] careGapPriorityMap = new int[CareGapPriority.values().length];
        try {
            careGapPriorityMap[CareGapPriority.URGENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$cds$CareGapPriority = careGapPriorityMap;
    }
}
