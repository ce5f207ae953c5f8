/*
 * Records the outcome of one verification check: whether it passed, the expected and actual
 * values, how and when it was verified, and optional notes. Instances are immutable, so
 * withManualVerification builds a replacement instead of changing one. Equality covers all six
 * fields.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

public final class RightVerification {
    public final boolean passed;
    public final String expected;
    public final String actual;
    public final String verificationMethod;
    public final String notes;
    public final LocalDateTime verifiedAt;

    public RightVerification(boolean passed, String expected, String actual, String verificationMethod, LocalDateTime verifiedAt, String notes) {
        this.passed = passed;
        this.expected = expected;
        this.actual = actual;
        this.verificationMethod = verificationMethod;
        this.verifiedAt = verifiedAt;
        this.notes = notes;
    }

    // Copy with a new result, marked as verified manually.
    public static RightVerification withManualVerification(RightVerification verification, boolean passed, String notes) {
        // Carries over expected, actual and the original verifiedAt. The timestamp is not
        // refreshed, so it still shows when the first check happened, and the old notes are
        // replaced rather than appended.
        String expected = verification.expected;
        String actual = verification.actual;
        LocalDateTime verifiedAt = verification.verifiedAt;
        // Whatever verificationMethod the source held, the copy records the literal Manual
        // instead.
        return new RightVerification(passed, expected, actual, "Manual", verifiedAt, notes);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RightVerification)) {
            return false;
        }
        RightVerification rightVerification = (RightVerification) other;
        return this.passed == rightVerification.passed && Intrinsics.areEqual(this.expected, rightVerification.expected) && Intrinsics.areEqual(this.actual, rightVerification.actual) && Intrinsics.areEqual(this.verificationMethod, rightVerification.verificationMethod) && Intrinsics.areEqual(this.verifiedAt, rightVerification.verifiedAt) && Intrinsics.areEqual(this.notes, rightVerification.notes);
    }

    public final int hashCode() {
        // notes is the only field guarded against null. expected, actual, verificationMethod and
        // verifiedAt must be non-null, or hashCode throws.
        int result = ((((((((Boolean.hashCode(this.passed) * 31) + this.expected.hashCode()) * 31) + this.actual.hashCode()) * 31) + this.verificationMethod.hashCode()) * 31) + this.verifiedAt.hashCode()) * 31;
        String notes = this.notes;
        return result + (notes == null ? 0 : notes.hashCode());
    }

    public final String toString() {
        return "RightVerification(passed=" + this.passed + ", expected=" + this.expected + ", actual=" + this.actual + ", verificationMethod=" + this.verificationMethod + ", verifiedAt=" + this.verifiedAt + ", notes=" + this.notes + ")";
    }
}
