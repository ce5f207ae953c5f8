/*
 * Builds two lookup arrays once at class initialisation that map an EvidenceLevel or ActionType
 * ordinal to a case number, counting from 1 in the order listed. Switching on the number instead
 * of the ordinal keeps behaviour fixed if the enums are reordered, and unlisted constants read 0.
 */
package com.torsario.parsai.cds.ui;

import com.torsario.parsai.cds.ActionType;
import com.torsario.parsai.cds.EvidenceLevel;

/**
 * Ordinal lookup tables used when switching over EvidenceLevel and ActionType
 */
public abstract class EvidenceAndActionTypeMapping {
    /**
     * EvidenceLevel: LEVEL_A 1, LEVEL_B 2, LEVEL_C 3, EXPERT_OPINION 4.
     */
    public static final int[] $SwitchMap$com$torsario$parsai$cds$EvidenceLevel;
    /**
     * ActionType: ORDER_MEDICATION 1 through FOLLOW_UP 7, seven entries in all.
     */
    public static final int[] $SwitchMap$com$torsario$parsai$cds$ActionType;

    static {
        int[] levels = new int[EvidenceLevel.values().length];
        // Wrapped in try so that a constant absent at run time, which throws NoSuchFieldError,
        // leaves its slot at 0 instead of aborting class initialisation.
        try {
            levels[EvidenceLevel.LEVEL_A.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levels[EvidenceLevel.LEVEL_B.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levels[EvidenceLevel.LEVEL_C.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            levels[EvidenceLevel.EXPERT_OPINION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$cds$EvidenceLevel = levels;
        int[] actions = new int[ActionType.values().length];
        try {
            actions[ActionType.ORDER_MEDICATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actions[ActionType.ORDER_LAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actions[ActionType.ORDER_IMAGING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actions[ActionType.REFERRAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actions[ActionType.PATIENT_EDUCATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actions[ActionType.DOCUMENTATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            actions[ActionType.FOLLOW_UP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$cds$ActionType = actions;
    }
}
