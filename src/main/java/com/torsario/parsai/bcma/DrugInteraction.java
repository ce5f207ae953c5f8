/*
 * Immutable alert describing an interaction between two named drugs, with its type and a severity.
 * Equality is by value over all four fields.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

public final class DrugInteraction extends BcmaAlert {
    public final String drug1;
    public final String drug2;
    public final String interactionType;
    public final AlertSeverity severity;

    public DrugInteraction(String drug1, String drug2, String interactionType, AlertSeverity severity) {
        this.drug1 = drug1;
        this.drug2 = drug2;
        this.interactionType = interactionType;
        this.severity = severity;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrugInteraction)) {
            return false;
        }
        DrugInteraction drugInteraction = (DrugInteraction) other;
        // Drug order matters: an alert for (A, B) is neither equal to nor hashed like one for (B,
        // A). drug1 and drug2 are compared position by position and weighted differently in
        // hashCode.
        return Intrinsics.areEqual(this.drug1, drugInteraction.drug1) && Intrinsics.areEqual(this.drug2, drugInteraction.drug2) && Intrinsics.areEqual(this.interactionType, drugInteraction.interactionType) && this.severity == drugInteraction.severity;
    }

    public final int hashCode() {
        // Every string field is dereferenced here, so none may be null.
        return (((((this.drug1.hashCode() * 31) + this.drug2.hashCode()) * 31) + this.interactionType.hashCode()) * 31) + this.severity.hashCode();
    }

    public final String toString() {
        return "DrugInteraction(drug1=" + this.drug1 + ", drug2=" + this.drug2 + ", interactionType=" + this.interactionType + ", severity=" + this.severity + ")";
    }
}
