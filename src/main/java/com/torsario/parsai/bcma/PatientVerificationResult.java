/*
 * Carries a verified flag, the PatientWristband it refers to and an optional mismatch reason as an
 * immutable value. equals, hashCode and toString cover all three fields.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;


public final class PatientVerificationResult {
    

       public final boolean verified;
       /**
        * patient must be non-null because hashCode calls patient.hashCode directly; mismatchReason
        * may be null and then hashes as 0.
        */
       public final PatientWristband patient;
       public final String mismatchReason;

    public PatientVerificationResult(boolean verified, PatientWristband patient, String mismatchReason) {
        this.verified = verified;
        this.patient = patient;
        this.mismatchReason = mismatchReason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PatientVerificationResult)) {
            return false;
        }
        PatientVerificationResult other = (PatientVerificationResult) o;
        if (this.verified != other.verified) {
            return false;
        }
        // Wristbands compare through their own equals via Intrinsics.areEqual, which also matches
        // two nulls.
        if (!Intrinsics.areEqual(this.patient, other.patient)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mismatchReason, other.mismatchReason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.verified) * 31;
        result = (this.patient.hashCode() + result) * 31;
        return result + (this.mismatchReason == null ? 0 : this.mismatchReason.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("PatientVerificationResult(verified=").append(this.verified)
                .append(", patient=").append(this.patient).append(", mismatchReason=").append(this.mismatchReason).append(")").toString();
    }
}
