/*
 * Builds two lookup arrays once at class initialisation, turning an AlertSeverity or AlertType
 * constant into a fixed case number: index the array with the constant's ordinal and read the
 * number. Case numbers start at 1 in the order listed, so code switching on these numbers keeps
 * working even if the enum constants are reordered, and any constant not listed maps to 0.
 */
package com.torsario.parsai.cds.ui;

import com.torsario.parsai.cds.AlertSeverity;
import com.torsario.parsai.cds.AlertType;

/**
 * Ordinal lookup tables used when switching over AlertSeverity and AlertType
 */
public abstract class AlertSeverityAndTypeMapping {
    /**
     * Indexed by AlertSeverity ordinal: HARD_STOP gives 1, WARNING 2 and INFO 3.
     */
    public static final int[] $SwitchMap$com$torsario$parsai$cds$AlertSeverity;
    public static final int[] $SwitchMap$com$torsario$parsai$cds$AlertType;

    static {
        // The array is sized from values(), so every constant, listed or not, has a slot, and a
        // constant without an entry reads 0 rather than falling outside the array.
        int[] severities = new int[AlertSeverity.values().length];
        // Each assignment sits in its own try block, so if a constant no longer exists when this
        // runs, the NoSuchFieldError leaves only that slot at 0 instead of failing class
        // initialisation.
        try {
            severities[AlertSeverity.HARD_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            severities[AlertSeverity.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            severities[AlertSeverity.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$cds$AlertSeverity = severities;
        int[] types = new int[AlertType.values().length];
        // Example: types[AlertType.DOSE_CHECK.ordinal()] yields 4, whatever position DOSE_CHECK
        // holds in the enum.
        try {
            types[AlertType.DRUG_INTERACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.DRUG_ALLERGY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.DUPLICATE_ORDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.DOSE_CHECK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.LAB_CRITICAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.CARE_GAP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.SCREENING_DUE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.CONTRAINDICATION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.BEST_PRACTICE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.RENAL_DOSE_ADJUST.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.HEPATIC_DOSE_ADJUST.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.AGE_DOSE_ADJUST.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.WEIGHT_DOSE_ADJUST.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.PREGNANCY_WARNING.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.LACTATION_WARNING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.PEDIATRIC_WARNING.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.GERIATRIC_WARNING.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.BLACK_BOX_WARNING.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.FORMULARY_ALERT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            types[AlertType.THERAPEUTIC_DUPLICATION.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$cds$AlertType = types;
    }
}
