/*
 * Immutable triple of specialty, ReferralUrgency and clinical question, which OrderSetCatalog uses
 * for the referrals an order set suggests; equality, hashing and toString cover all three fields.
 */
package com.torsario.parsai.orders;


import kotlin.jvm.internal.Intrinsics;

public final class ReferralTemplate {
    public final String specialty;
    public final ReferralUrgency urgency;
    public final String clinicalQuestion;

    public ReferralTemplate(String specialty, ReferralUrgency urgency, String clinicalQuestion) {
        this.specialty = specialty;
        this.urgency = urgency;
        this.clinicalQuestion = clinicalQuestion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralTemplate)) {
            return false;
        }

        ReferralTemplate other = (ReferralTemplate) obj;

        if (!Intrinsics.areEqual(this.specialty, other.specialty)) {
            return false;
        }
        // urgency is an enum, so identity comparison is exact.
        if (this.urgency != other.urgency) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clinicalQuestion, other.clinicalQuestion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (specialty × 31 + urgency) × 31 + clinicalQuestion from each field's own hash;
        // all three are dereferenced, so a null in any of them makes hashing throw even though
        // equals accepts nulls.
        return this.clinicalQuestion.hashCode() + ((this.urgency.hashCode() + (this.specialty.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReferralTemplate(specialty=");
        sb.append(this.specialty);
        sb.append(", urgency=");
        sb.append(this.urgency);
        sb.append(", clinicalQuestion=");
        return sb.append(this.clinicalQuestion).append(")").toString();
    }
}
