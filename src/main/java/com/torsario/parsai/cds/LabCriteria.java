/*
 * Stores only a comparison operator; labName and value are constant final fields. equals, hashCode
 * and toString embed the same fixed test data, so two instances are equal exactly when their
 * operators are the same reference.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

/**
 * معیار آزمایشگاهی
 *
 * فقط عملگر متغیر است؛ آزمایش HbA1c (LOINC 4548-4) با مقدار 7.0 و واحد % ثابت است.
 */
public final class LabCriteria {
    public final String labName = "HbA1c";
    public final ComparisonOperator operator;     // عملگر مقایسه
    public final double value = 7.0;

    public LabCriteria(ComparisonOperator operator) {
        this.operator = operator;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LabCriteria)) {
            return false;
        }
        LabCriteria other = (LabCriteria) o;
        // These constant comparisons always succeed, leaving the operator check as the only one
        // that can fail.
        if (!Intrinsics.areEqual("HbA1c", "HbA1c")) {
            return false;
        }
        if (!Intrinsics.areEqual("4548-4", "4548-4")) {
            return false;
        }
        if (operator != other.operator) {
            return false;
        }
        if (Double.compare(7.0, 7.0) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual("%", "%")) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every term except operator.hashCode() is a constant, so the hash varies between
        // instances only through operator, which must be non-null.
        int result = (operator.hashCode() + (-2141176793 + 1539266860) * 31) * 31;
        return (Double.hashCode(7.0) + result) * 31 + 37;
    }

    @Override
    public final String toString() {
        return "LabCriteria(labName=HbA1c, loincCode=4548-4, operator=" + operator + ", value=7.0, unit=%)";
    }
}
