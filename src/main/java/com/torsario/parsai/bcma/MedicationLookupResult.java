/*
 * Bundles the outcome of a medication lookup: a found flag, the matched medication, the parsed
 * barcode and the alerts raised. It is an immutable value whose equals and hashCode cover all four
 * fields.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MedicationLookupResult {
    

       public final boolean found;
       /**
        * medication and barcodeInfo may be null. alerts may not, since hashCode calls
        * alerts.hashCode directly.
        */
       public final Medication2 medication;
       public final MedicationBarcode barcodeInfo;
       public final List<BcmaAlert> alerts;

    public MedicationLookupResult(boolean found, Medication2 medication, MedicationBarcode barcodeInfo, List<BcmaAlert> alerts) {
        this.found = found;
        this.medication = medication;
        this.barcodeInfo = barcodeInfo;
        this.alerts = alerts;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MedicationLookupResult)) {
            return false;
        }
        MedicationLookupResult other = (MedicationLookupResult) o;
        if (this.found != other.found) {
            return false;
        }
        // Alerts compare by List.equals, so the same alerts in a different order make two results
        // unequal.
        if (!Intrinsics.areEqual(this.medication, other.medication)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcodeInfo, other.barcodeInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alerts, other.alerts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, and that value seeds the
        // 31-multiplier fold.
        int result = Boolean.hashCode(this.found) * 31;
        result = (result + (this.medication == null ? 0 : this.medication.hashCode())) * 31;
        result = (result + (this.barcodeInfo != null ? this.barcodeInfo.hashCode() : 0)) * 31;
        return this.alerts.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "MedicationLookupResult(found=" + this.found + ", medication=" + this.medication + ", barcodeInfo="
                + this.barcodeInfo + ", alerts=" + this.alerts + ")";
    }
}
