/*
 * Immutable alert flagging a medication in a high-alert category and whether it needs a second
 * check. Equality is by value across all three fields.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

public final class HighAlertMedication extends BcmaAlert {
    public final HighAlertCategory category;
    public final String medicationName;
    /**
     * Stored as given. Nothing here ties it to the category, so any category may carry either
     * value.
     */
    public final boolean requiresDoubleCheck;

    public HighAlertMedication(String medicationName, HighAlertCategory category, boolean requiresDoubleCheck) {
        this.medicationName = medicationName;
        this.category = category;
        this.requiresDoubleCheck = requiresDoubleCheck;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HighAlertMedication)) {
            return false;
        }
        HighAlertMedication highAlertMedication = (HighAlertMedication) other;
        // category is compared with ==, so by reference, and it must be non-null for hashCode
        // below.
        return Intrinsics.areEqual(this.medicationName, highAlertMedication.medicationName) && this.category == highAlertMedication.category && this.requiresDoubleCheck == highAlertMedication.requiresDoubleCheck;
    }

    public final int hashCode() {
        return (((this.medicationName.hashCode() * 31) + this.category.hashCode()) * 31) + Boolean.hashCode(this.requiresDoubleCheck);
    }

    public final String toString() {
        return "HighAlertMedication(medicationName=" + this.medicationName + ", category=" + this.category + ", requiresDoubleCheck=" + this.requiresDoubleCheck + ")";
    }
}
