/*
 * Immutable alert about a medication's expiration date, with a flag telling whether it has already
 * expired. Equality is by value over all three fields.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class ExpirationWarning extends BcmaAlert {
    public final LocalDate expirationDate;
    /**
     * Stored as passed in, not derived from expirationDate, so the flag and the date agree only if
     * the caller makes them agree.
     */
    public final boolean isExpired;
    public final String medicationName;

    public ExpirationWarning(String medicationName, LocalDate expirationDate, boolean isExpired) {
        this.medicationName = medicationName;
        this.expirationDate = expirationDate;
        this.isExpired = isExpired;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpirationWarning)) {
            return false;
        }
        ExpirationWarning expirationWarning = (ExpirationWarning) other;
        // Two warnings with the same name and date but different flags are unequal.
        return Intrinsics.areEqual(this.medicationName, expirationWarning.medicationName) && Intrinsics.areEqual(this.expirationDate, expirationWarning.expirationDate) && this.isExpired == expirationWarning.isExpired;
    }

    public final int hashCode() {
        return (((this.medicationName.hashCode() * 31) + this.expirationDate.hashCode()) * 31) + Boolean.hashCode(this.isExpired);
    }

    public final String toString() {
        return "ExpirationWarning(medicationName=" + this.medicationName + ", expirationDate=" + this.expirationDate + ", isExpired=" + this.isExpired + ")";
    }
}
