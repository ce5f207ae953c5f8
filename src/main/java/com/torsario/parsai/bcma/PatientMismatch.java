/*
 * Immutable alert pairing the patient identity that was scanned with the one expected; two alerts
 * are equal only when both strings match.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

public final class PatientMismatch extends BcmaAlert {
    public final String expectedPatient;
    public final String scannedPatient;

    /**
     * Takes the scanned value first and the expected value second, so reversing them gives an
     * unequal alert.
     */
    public PatientMismatch(String scannedPatient, String expectedPatient) {
        this.scannedPatient = scannedPatient;
        this.expectedPatient = expectedPatient;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PatientMismatch)) {
            return false;
        }
        PatientMismatch patientMismatch = (PatientMismatch) other;
        return Intrinsics.areEqual(this.scannedPatient, patientMismatch.scannedPatient) && Intrinsics.areEqual(this.expectedPatient, patientMismatch.expectedPatient);
    }

    public final int hashCode() {
        // A null in either field makes hashCode throw, because both are dereferenced.
        return (this.scannedPatient.hashCode() * 31) + this.expectedPatient.hashCode();
    }

    public final String toString() {
        return "PatientMismatch(scannedPatient=" + this.scannedPatient + ", expectedPatient=" + this.expectedPatient + ")";
    }
}
