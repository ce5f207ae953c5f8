/*
 * Immutable record of an interaction between two DrugInfo values, with a severity and free-text
 * mechanism, clinical effect, management and onset time. The constructor assigns a fresh random
 * identifier, empty alternatives and references lists and a null documentation, so callers do not
 * control those fields. Equality and hashing take in every field, including the identifier, and
 * toString prints them all.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.UUID;

import kotlin.collections.EmptyList;

/**
 * Drug interaction
 */
public final class DrugInteraction {
    public final String interactionId;

    public final DrugInfo firstDrug;

    public final DrugInfo secondDrug;

    public final InteractionSeverity severity;

    public final String mechanism;

    public final String clinicalEffect;

    public final String management;

    public final String onsetTime;

    public final String documentation;

    public final List alternatives;

    public final List references;

    public DrugInteraction(DrugInfo firstDrug, DrugInfo secondDrug, InteractionSeverity severity, String mechanism, String clinicalEffect, String management, String onsetTime) {
        // A new random UUID is drawn on each construction, so two interactions built from
        // identical arguments still differ in interactionId.
        this.interactionId = UUID.randomUUID().toString();
        // Kotlin's shared empty-list singleton; references is then set to the same instance, so
        // both lists are empty and identical.
        this.alternatives = EmptyList.INSTANCE;
        this.references = this.alternatives;
        this.firstDrug = firstDrug;
        this.secondDrug = secondDrug;
        this.severity = severity;
        this.mechanism = mechanism;
        this.clinicalEffect = clinicalEffect;
        this.management = management;
        this.onsetTime = onsetTime;
        // No parameter supplies documentation, so it is always null here and prints as null.
        this.documentation = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrugInteraction)) {
            return false;
        }
        DrugInteraction other = (DrugInteraction) o;
        // The identifier is compared first, and each construction draws a new UUID, so in practice
        // an instance equals only itself.
        if (!Intrinsics.areEqual(interactionId, other.interactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstDrug, other.firstDrug)) {
            return false;
        }
        if (!Intrinsics.areEqual(secondDrug, other.secondDrug)) {
            return false;
        }
        if (severity != other.severity) {
            return false;
        }
        if (!Intrinsics.areEqual(mechanism, other.mechanism)) {
            return false;
        }
        if (!Intrinsics.areEqual(clinicalEffect, other.clinicalEffect)) {
            return false;
        }
        if (!Intrinsics.areEqual(management, other.management)) {
            return false;
        }
        if (!Intrinsics.areEqual(onsetTime, other.onsetTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(documentation, other.documentation)) {
            return false;
        }
        if (!Intrinsics.areEqual(alternatives, other.alternatives)) {
            return false;
        }
        if (!Intrinsics.areEqual(references, other.references)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // firstDrug, secondDrug, severity, mechanism, clinicalEffect and management are
        // dereferenced without null checks, so hashing expects them to be non-null; onsetTime and
        // documentation count as 0 when null.
        int result = interactionId.hashCode() * 31;
        result = (firstDrug.hashCode() + result) * 31;
        result = (secondDrug.hashCode() + result) * 31;
        result = (severity.hashCode() + result) * 31;
        result = (mechanism.hashCode() + result) * 31;
        result = (clinicalEffect.hashCode() + result) * 31;
        result = (management.hashCode() + result) * 31;
        result = (result + (onsetTime == null ? 0 : onsetTime.hashCode())) * 31;
        result = (result + (documentation != null ? documentation.hashCode() : 0)) * 31;
        result = (alternatives.hashCode() + result) * 31;
        return references.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Labels the identifier as id and the drugs as drug1 and drug2, which differ from the
        // field names interactionId, firstDrug and secondDrug.
        return "DrugInteraction(id=" + interactionId + ", drug1=" + firstDrug + ", drug2=" + secondDrug + ", severity="
                + severity + ", mechanism=" + mechanism + ", clinicalEffect=" + clinicalEffect + ", management="
                + management + ", onsetTime=" + onsetTime + ", documentation=" + documentation + ", alternatives="
                + alternatives + ", references=" + references + ")";
    }
}
