/*
 * Immutable alert that pairs a medication with the patient allergy it conflicts with and a
 * severity, compared by value across all three fields.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

public final class AllergyAlert extends BcmaAlert {
    public final String medicationName;
    public final String patientAllergy;
    public final AlertSeverity severity;

    /**
     * Takes the allergy first and the medication name second, the reverse of the field
     * declarations. Swapping the arguments still compiles, because both are strings.
     */
    public AllergyAlert(String patientAllergy, String medicationName, AlertSeverity severity) {
        this.patientAllergy = patientAllergy;
        this.medicationName = medicationName;
        this.severity = severity;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AllergyAlert)) {
            return false;
        }
        AllergyAlert allergyAlert = (AllergyAlert) other;
        // Severity is compared with ==, so by reference, while the two strings use equals.
        return Intrinsics.areEqual(this.patientAllergy, allergyAlert.patientAllergy) && Intrinsics.areEqual(this.medicationName, allergyAlert.medicationName) && this.severity == allergyAlert.severity;
    }

    public final int hashCode() {
        return (((this.patientAllergy.hashCode() * 31) + this.medicationName.hashCode()) * 31) + this.severity.hashCode();
    }

    public final String toString() {
        return "AllergyAlert(patientAllergy=" + this.patientAllergy + ", medicationName=" + this.medicationName + ", severity=" + this.severity + ")";
    }
}
