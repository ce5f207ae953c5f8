/*
 * Immutable value holding a dose window from minDose to maxDose, with its unit, frequency,
 * optional daily ceiling and indication. A short constructor fills in common defaults, and equals,
 * hashCode and toString cover all six fields, so two ranges built from the same values behave as
 * one in sets and map keys.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dose range
 */
public final class DoseRange {
    public final double minDose;

    public final double maxDose;

    public final String unit;

    public final String frequency;

    public final Double maxDailyDose;

    public final String indication;

    /**
     * Stores the values exactly as given; nothing checks that minDose is at most maxDose or that
     * either dose is positive.
     */
    public DoseRange(double minDose, double maxDose, String unit, String frequency, Double maxDailyDose, String indication) {
        this.minDose = minDose;
        this.maxDose = maxDose;
        this.unit = unit;
        this.frequency = frequency;
        this.maxDailyDose = maxDailyDose;
        this.indication = indication;
    }

    /**
     * Defaults unit to "mg", frequency to "Daily" and maxDailyDose to null, so new DoseRange(5,
     * 10, x) equals the six-argument form called with those values.
     */
    public DoseRange(double minDose, double maxDose, String indication) {
        this(minDose, maxDose, "mg", "Daily", null, indication);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DoseRange)) {
            return false;
        }
        DoseRange other = (DoseRange) o;
        // Double.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // matches how Double.hashCode treats them.
        if (Double.compare(minDose, other.minDose) != 0) {
            return false;
        }
        if (Double.compare(maxDose, other.maxDose) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(unit, other.unit)) {
            return false;
        }
        if (!Intrinsics.areEqual(frequency, other.frequency)) {
            return false;
        }
        if (!Intrinsics.areEqual(maxDailyDose, other.maxDailyDose)) {
            return false;
        }
        if (!Intrinsics.areEqual(indication, other.indication)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(minDose) * 31;
        result = (Double.hashCode(maxDose) + result) * 31;
        // unit is hashed without a null check, so hashing expects a non-null unit; the other
        // strings count as 0 when null.
        result = (unit.hashCode() + result) * 31;
        result = (result + (frequency == null ? 0 : frequency.hashCode())) * 31;
        result = (result + (maxDailyDose == null ? 0 : maxDailyDose.hashCode())) * 31;
        return result + (indication != null ? indication.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DoseRange(minDose=" + minDose + ", maxDose=" + maxDose + ", unit=" + unit + ", frequency=" + frequency
                + ", maxDailyDose=" + maxDailyDose + ", indication=" + indication + ")";
    }
}
