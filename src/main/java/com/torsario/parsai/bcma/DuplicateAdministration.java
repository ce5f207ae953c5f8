/*
 * Immutable alert saying a medication was already given, recording when and the minimum interval
 * that applies. Equality is by value over all three fields.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

public final class DuplicateAdministration extends BcmaAlert {
    public final LocalDateTime lastGivenTime;
    public final String medicationName;

    /**
     * A plain int with no unit or range check, so a zero or negative value is stored as given.
     */
    public final int minimumInterval;

    /**
     * The parameter order (name, time, interval) differs from the field declaration order. equals,
     * hashCode and toString follow the constructor's order.
     */
    public DuplicateAdministration(String medicationName, LocalDateTime lastGivenTime, int minimumInterval) {
        this.medicationName = medicationName;
        this.lastGivenTime = lastGivenTime;
        this.minimumInterval = minimumInterval;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DuplicateAdministration)) {
            return false;
        }
        DuplicateAdministration duplicateAdministration = (DuplicateAdministration) other;
        return Intrinsics.areEqual(this.medicationName, duplicateAdministration.medicationName) && Intrinsics.areEqual(this.lastGivenTime, duplicateAdministration.lastGivenTime) && this.minimumInterval == duplicateAdministration.minimumInterval;
    }

    public final int hashCode() {
        // lastGivenTime must be non-null here, because hashCode calls it directly.
        return (((this.medicationName.hashCode() * 31) + this.lastGivenTime.hashCode()) * 31) + Integer.hashCode(this.minimumInterval);
    }

    public final String toString() {
        return "DuplicateAdministration(medicationName=" + this.medicationName + ", lastGivenTime=" + this.lastGivenTime + ", minimumInterval=" + this.minimumInterval + ")";
    }
}
