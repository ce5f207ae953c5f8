/*
 * Bundles the outcome of checking a scanned medication against the ordered one, together with the
 * parsed barcode, the alerts and an optional mismatch text. The constructor sets the fields once
 * and validates none of them, so nothing here ties verified to mismatchReason. equals, hashCode
 * and toString cover all six fields.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MedicationVerificationResult {
    

       public final boolean verified;
       /**
        * scannedMedication, barcodeInfo and mismatchReason may be null. orderedMedication and
        * alerts must not be, because hashCode dereferences them.
        */
       public final Medication2 scannedMedication;
       public final Medication2 orderedMedication;
       public final MedicationBarcode barcodeInfo;
       public final List<BcmaAlert> alerts;
       public final String mismatchReason;

    public MedicationVerificationResult(boolean verified, Medication2 scannedMedication, Medication2 orderedMedication, MedicationBarcode barcodeInfo, List<BcmaAlert> alerts, String mismatchReason) {
        this.verified = verified;
        this.scannedMedication = scannedMedication;
        this.orderedMedication = orderedMedication;
        this.barcodeInfo = barcodeInfo;
        this.alerts = alerts;
        this.mismatchReason = mismatchReason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MedicationVerificationResult)) {
            return false;
        }
        MedicationVerificationResult other = (MedicationVerificationResult) o;
        if (this.verified != other.verified) {
            return false;
        }
        // Both medications compare through Medication2.equals, so every catalog field must match,
        // including whether the look-alike list is empty or null.
        if (!Intrinsics.areEqual(this.scannedMedication, other.scannedMedication)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderedMedication, other.orderedMedication)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcodeInfo, other.barcodeInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alerts, other.alerts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mismatchReason, other.mismatchReason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in the same order as equals, adding 0 for a null scanned
        // medication, barcode or reason.
        int result = Boolean.hashCode(this.verified) * 31;
        result = (result + (this.scannedMedication == null ? 0 : this.scannedMedication.hashCode())) * 31;
        result = (this.orderedMedication.hashCode() + result) * 31;
        result = (result + (this.barcodeInfo == null ? 0 : this.barcodeInfo.hashCode())) * 31;
        result = (this.alerts.hashCode() + result) * 31;
        return result + (this.mismatchReason != null ? this.mismatchReason.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MedicationVerificationResult(verified=" + this.verified + ", scannedMedication=" + this.scannedMedication
                + ", orderedMedication=" + this.orderedMedication + ", barcodeInfo=" + this.barcodeInfo + ", alerts="
                + this.alerts + ", mismatchReason=" + this.mismatchReason + ")";
    }
}
