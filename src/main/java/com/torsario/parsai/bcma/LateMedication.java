/*
 * Immutable alert for a dose given after its scheduled time, holding the delay in minutes.
 * Equality is by value across all three fields.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

public final class LateMedication extends BcmaAlert {
    public final String medicationName;
    /**
     * Supplied by the caller, not computed from scheduledTime, so it stays fixed however long the
     * object lives. No check keeps it positive.
     */
    public final int minutesLate;
    public final LocalDateTime scheduledTime;

    public LateMedication(String medicationName, LocalDateTime scheduledTime, int minutesLate) {
        this.medicationName = medicationName;
        this.scheduledTime = scheduledTime;
        this.minutesLate = minutesLate;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LateMedication)) {
            return false;
        }
        LateMedication lateMedication = (LateMedication) other;
        return Intrinsics.areEqual(this.medicationName, lateMedication.medicationName) && Intrinsics.areEqual(this.scheduledTime, lateMedication.scheduledTime) && this.minutesLate == lateMedication.minutesLate;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so, for example, a dose 15 minutes late adds 15
        // to the running product.
        return (((this.medicationName.hashCode() * 31) + this.scheduledTime.hashCode()) * 31) + Integer.hashCode(this.minutesLate);
    }

    public final String toString() {
        return "LateMedication(medicationName=" + this.medicationName + ", scheduledTime=" + this.scheduledTime + ", minutesLate=" + this.minutesLate + ")";
    }
}
