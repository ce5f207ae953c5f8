/*
 * Holds five RightVerification results (patient, drug, dose, route and time) as one immutable
 * value and reports which of them failed. getMissingChecks and isAllVerified read only each
 * verification's passed flag, so for the same flags the list is empty exactly when isAllVerified
 * returns true. copy$default returns a new check instead of changing this one. equals, hashCode
 * and toString cover all five fields.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.builders.ListBuilder;

public final class FiveRightsCheck {
    public final RightVerification rightDrug;
    public final RightVerification rightDose;
    public final RightVerification rightPatient;
    public final RightVerification rightRoute;
    public final RightVerification rightTime;

    /**
     * The parameters start with the patient, not in field declaration order, so positional callers
     * must pass patient, drug, dose, route, time.
     */
    public FiveRightsCheck(RightVerification rightPatient, RightVerification rightDrug, RightVerification rightDose, RightVerification rightRoute, RightVerification rightTime) {
        this.rightPatient = rightPatient;
        this.rightDrug = rightDrug;
        this.rightDose = rightDose;
        this.rightRoute = rightRoute;
        this.rightTime = rightTime;
    }

    // A set bit in mask means the argument was omitted and the check's current value is kept.
    public static FiveRightsCheck copy$default(FiveRightsCheck fiveRightsCheck, RightVerification rightPatient, RightVerification rightDrug, RightVerification rightDose, RightVerification rightRoute, RightVerification rightTime, int mask) {
        // Example: mask 30 (2+4+8+16) keeps drug, dose, route and time and replaces only the
        // patient with the passed argument.
        if ((mask & 1) != 0) {
            rightPatient = fiveRightsCheck.rightPatient;
        }
        if ((mask & 2) != 0) {
            rightDrug = fiveRightsCheck.rightDrug;
        }
        if ((mask & 4) != 0) {
            rightDose = fiveRightsCheck.rightDose;
        }
        if ((mask & 8) != 0) {
            rightRoute = fiveRightsCheck.rightRoute;
        }
        if ((mask & 16) != 0) {
            rightTime = fiveRightsCheck.rightTime;
        }
        return new FiveRightsCheck(rightPatient, rightDrug, rightDose, rightRoute, rightTime);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiveRightsCheck)) {
            return false;
        }
        FiveRightsCheck fiveRightsCheck = (FiveRightsCheck) other;
        // Intrinsics.areEqual treats two nulls as equal, so equals tolerates null verifications,
        // whereas hashCode does not.
        return Intrinsics.areEqual(this.rightPatient, fiveRightsCheck.rightPatient) && Intrinsics.areEqual(this.rightDrug, fiveRightsCheck.rightDrug) && Intrinsics.areEqual(this.rightDose, fiveRightsCheck.rightDose) && Intrinsics.areEqual(this.rightRoute, fiveRightsCheck.rightRoute) && Intrinsics.areEqual(this.rightTime, fiveRightsCheck.rightTime);
    }

    /**
     * Returns labels in the fixed order Patient, Drug, Dose, Route, Time. For example, a failed
     * dose and time give ["Dose", "Time"], and the list is empty when every check passed.
     */
    public final List getMissingChecks() {
        ListBuilder builder = new ListBuilder();
        if (!this.rightPatient.passed) {
            builder.add("Patient");
        }
        if (!this.rightDrug.passed) {
            builder.add("Drug");
        }
        if (!this.rightDose.passed) {
            builder.add("Dose");
        }
        if (!this.rightRoute.passed) {
            builder.add("Route");
        }
        if (!this.rightTime.passed) {
            builder.add("Time");
        }
        return builder.build();
    }

    @Override
    public int hashCode() {
        // Each field is dereferenced here, so all five verifications must be non-null before
        // hashing. This includes any use as a key in a HashMap or HashSet.
        return (((((((this.rightPatient.hashCode() * 31) + this.rightDrug.hashCode()) * 31) + this.rightDose.hashCode()) * 31) + this.rightRoute.hashCode()) * 31) + this.rightTime.hashCode();
    }

    public final boolean isAllVerified() {
        // Stops at the first failed check, in the same order that getMissingChecks reports
        // failures.
        return this.rightPatient.passed && this.rightDrug.passed && this.rightDose.passed && this.rightRoute.passed && this.rightTime.passed;
    }

    @Override
    public String toString() {
        return "FiveRightsCheck(rightPatient=" + this.rightPatient + ", rightDrug=" + this.rightDrug + ", rightDose=" + this.rightDose + ", rightRoute=" + this.rightRoute + ", rightTime=" + this.rightTime + ")";
    }
}
