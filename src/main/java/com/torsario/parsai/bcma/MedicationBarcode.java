/*
 * Holds the fields read from one scanned medication barcode and answers expiry questions about
 * them against today's date. MedicationBarcodeParser.parse fills it, passing empty strings for a
 * missing lot or NDC. When no valid expiry is found, parse returns null instead of building one,
 * so expiration is non-null in every instance the parser makes.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;


import java.time.LocalDate;

public final class MedicationBarcode {
    /**
     * A shared parser instance exposed as a static field; this class does not call it itself.
     */
    @androidx.annotation.NonNull
    public static final MedicationBarcodeParser Companion = new MedicationBarcodeParser();

       public final String ndc;
       public final String lotNumber;
       public final LocalDate expiration;
       public final String serialNumber;
       public final String gtin;
       public final String rawBarcode;

    public MedicationBarcode(String ndc, String lotNumber, LocalDate expiration, String serialNumber, String gtin, String rawBarcode) {
        this.ndc = ndc;
        this.lotNumber = lotNumber;
        this.expiration = expiration;
        this.serialNumber = serialNumber;
        this.gtin = gtin;
        this.rawBarcode = rawBarcode;
    }

    

    // True once the expiration date has passed
    public final boolean isExpired() {
        // The test is strictly after: on the expiration day itself this is still false, and it
        // turns true the next day.
        return LocalDate.now().isAfter(this.expiration);
    }

    // True when the expiration falls within the next 30 days and has not passed yet
    public final boolean isExpiringSoon() {
        // Using isAfter on the threshold makes the window run from today through today + 29. An
        // expiration 29 days out gives true, one 30 days out gives false, and a date already
        // passed gives false through the second test.
        LocalDate threshold=LocalDate.now().plusDays(30L);
        boolean isExpiredParam = threshold.isAfter(this.expiration);
        return isExpiredParam && !LocalDate.now().isAfter(this.expiration);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MedicationBarcode)) {
            return false;
        }
        MedicationBarcode other = (MedicationBarcode) o;
        if (!Intrinsics.areEqual(this.ndc, other.ndc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lotNumber, other.lotNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiration, other.expiration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serialNumber, other.serialNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gtin, other.gtin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawBarcode, other.rawBarcode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // ndc, lotNumber, expiration and rawBarcode are dereferenced directly, so they must be
        // non-null; serialNumber and gtin add 0 when null.
        int result = this.ndc.hashCode() * 31;
        result = (this.lotNumber.hashCode() + result) * 31;
        result = (this.expiration.hashCode() + result) * 31;
        result = (result + (this.serialNumber == null ? 0 : this.serialNumber.hashCode())) * 31;
        result = (result + (this.gtin != null ? this.gtin.hashCode() : 0)) * 31;
        return this.rawBarcode.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("MedicationBarcode(ndc=").append(this.ndc)
                .append(", lotNumber=").append(this.lotNumber).append(", expiration=").append(this.expiration)
                .append(", serialNumber=").append(this.serialNumber).append(", gtin=").append(this.gtin)
                .append(", rawBarcode=").append(this.rawBarcode).append(")").toString();
    }
}
