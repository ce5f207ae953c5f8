/*
 * Immutable alert pairing the medication that was scanned with the one that was ordered; two
 * alerts are equal only when both names match.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

public final class MedicationMismatch extends BcmaAlert {
    public final String orderedMedication;
    public final String scannedMedication;

    /**
     * The scanned name comes first and the ordered name second. Swapping the arguments yields a
     * different, unequal alert, because equals and hashCode are positional.
     */
    public MedicationMismatch(String scannedMedication, String orderedMedication) {
        this.scannedMedication = scannedMedication;
        this.orderedMedication = orderedMedication;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MedicationMismatch)) {
            return false;
        }
        MedicationMismatch medicationMismatch = (MedicationMismatch) other;
        return Intrinsics.areEqual(this.scannedMedication, medicationMismatch.scannedMedication) && Intrinsics.areEqual(this.orderedMedication, medicationMismatch.orderedMedication);
    }

    public final int hashCode() {
        // Both names are dereferenced, so neither may be null.
        return (this.scannedMedication.hashCode() * 31) + this.orderedMedication.hashCode();
    }

    public final String toString() {
        return "MedicationMismatch(scannedMedication=" + this.scannedMedication + ", orderedMedication=" + this.orderedMedication + ")";
    }
}
