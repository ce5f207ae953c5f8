/*
 * Builds three lookup arrays once at class initialisation, for CareGapPriority, MeasureCategory
 * and OrderType, each mapping a constant's ordinal to a case number that starts at 1 in the order
 * listed. Code that switches over those numbers stays correct if the enums are reordered, and
 * constants that are unlisted or missing at run time keep the default 0.
 */
package com.torsario.parsai.cds.ui;

import com.torsario.parsai.cds.CareGapPriority;
import com.torsario.parsai.cds.MeasureCategory;
import com.torsario.parsai.cds.OrderType;

/**
 * Ordinal lookup tables used when switching over CareGapPriority, MeasureCategory and OrderType
 */
public abstract class CareGapPriorityAndOrderMapping {
    /**
     * Indexed by CareGapPriority ordinal: URGENT 1, ROUTINE 2, LOW 3.
     */
    public static final int[] $SwitchMap$com$torsario$parsai$cds$CareGapPriority;
    /**
     * Indexed by MeasureCategory ordinal, with ten categories running from CANCER_SCREENING 1 to
     * MEDICATION_ADHERENCE 10.
     */
    public static final int[] $SwitchMap$com$torsario$parsai$cds$MeasureCategory;
    /**
     * Indexed by OrderType ordinal, with seven types running from LAB 1 to EDUCATION 7.
     */
    public static final int[] $SwitchMap$com$torsario$parsai$cds$OrderType;

    static {
        // The array length comes from values(), so the table covers every constant present at run
        // time, even if there are more than the three listed.
        int[] priorities = new int[CareGapPriority.values().length];
        // A NoSuchFieldError here leaves only that slot at 0; the remaining assignments and the
        // other arrays are still filled.
        try {
            priorities[CareGapPriority.URGENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            priorities[CareGapPriority.ROUTINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            priorities[CareGapPriority.LOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$cds$CareGapPriority = priorities;
        int[] categories = new int[MeasureCategory.values().length];
        try {
            categories[MeasureCategory.CANCER_SCREENING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categories[MeasureCategory.CARDIOVASCULAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categories[MeasureCategory.DIABETES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categories[MeasureCategory.IMMUNIZATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categories[MeasureCategory.PREVENTIVE_CARE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            categories[MeasureCategory.CHRONIC_DISEASE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            categories[MeasureCategory.BEHAVIORAL_HEALTH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            categories[MeasureCategory.PEDIATRIC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            categories[MeasureCategory.WOMENS_HEALTH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            categories[MeasureCategory.MEDICATION_ADHERENCE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$cds$MeasureCategory = categories;
        int[] orderTypes = new int[OrderType.values().length];
        try {
            // Example: orderTypes[OrderType.MEDICATION.ordinal()] ends up as 5, while an order
            // type with no entry reads 0.
            orderTypes[OrderType.LAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orderTypes[OrderType.IMAGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            orderTypes[OrderType.PROCEDURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            orderTypes[OrderType.REFERRAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            orderTypes[OrderType.MEDICATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            orderTypes[OrderType.IMMUNIZATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            orderTypes[OrderType.EDUCATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$cds$OrderType = orderTypes;
    }
}
