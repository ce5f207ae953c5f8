/*
 * Immutable summary of checking one drug: its name, the interactions found, and two flags for
 * contraindicated and major findings. The flags are passed in by the caller rather than derived
 * from the list, and equals, hashCode and toString cover all four fields.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Drug interaction check result
 */
public final class DrugInteractionCheckResult {
    public final String drugName;

    public final List interactions;

    public final boolean hasContraindicated;

    public final boolean hasMajor;

    /**
     * Nothing here checks that hasContraindicated or hasMajor agree with the severities found in
     * interactions.
     */
    public DrugInteractionCheckResult(String drugName, List interactions, boolean hasContraindicated, boolean hasMajor) {
        this.drugName = drugName;
        this.interactions = interactions;
        this.hasContraindicated = hasContraindicated;
        this.hasMajor = hasMajor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrugInteractionCheckResult)) {
            return false;
        }
        DrugInteractionCheckResult other = (DrugInteractionCheckResult) o;
        if (!Intrinsics.areEqual(drugName, other.drugName)) {
            return false;
        }
        // List equality compares elements in order, so the same interactions in a different order
        // make two results unequal.
        if (!Intrinsics.areEqual(interactions, other.interactions)) {
            return false;
        }
        if (hasContraindicated != other.hasContraindicated) {
            return false;
        }
        return hasMajor == other.hasMajor;
    }

    @Override
    public final int hashCode() {
        // drugName and interactions are hashed without null checks, so both are expected to be
        // non-null.
        int result = drugName.hashCode() * 31;
        result = (interactions.hashCode() + result) * 31;
        result = (Boolean.hashCode(hasContraindicated) + result) * 31;
        return Boolean.hashCode(hasMajor) + result;
    }

    @Override
    public final String toString() {
        return "DrugInteractionCheckResult(drugName=" + drugName + ", interactions=" + interactions
                + ", hasContraindicated=" + hasContraindicated + ", hasMajor=" + hasMajor + ")";
    }
}
