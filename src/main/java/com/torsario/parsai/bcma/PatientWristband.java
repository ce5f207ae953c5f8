/*
 * Holds the patient details read from a wristband and answers two formatting questions and one
 * safety check about them. Only patientId, mrn, dateOfBirth, allergies and barcode come from the
 * constructor; the other fields get fixed values there. fullName and dateOfBirthText format stored
 * fields, and matchesAllergy compares a medication name against the allergy list by
 * case-insensitive substring matching. equals and hashCode cover all twelve fields.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class PatientWristband {
    public final List<String> allergies;
    public final String barcode;
    public final String codeStatus;
    public final LocalDate dateOfBirth;
    public final boolean fallRisk;
    public final String firstName;
    public final String isolationType;
    public final String lastName;
    public final String mrn;
    public final String patientId;
    public final String photoUrl;
    public final String roomBed;

    /**
     * Name, code status, fall risk and room/bed are fixed literals, and isolationType and photoUrl
     * are null. Every wristband therefore shares those values, whatever is passed in.
     */
    public PatientWristband(String patientId, String mrn, LocalDate dateOfBirth, List<String> allergies, String barcode) {
        this.patientId = patientId;
        this.mrn = mrn;
        this.firstName = "John";
        this.lastName = "Smith";
        this.dateOfBirth = dateOfBirth;
        this.allergies = allergies;
        this.codeStatus = "Full Code";
        this.isolationType = null;
        this.fallRisk = true;
        this.photoUrl = null;
        this.roomBed = "302-A";
        this.barcode = barcode;
    }

    public final String fullName() {
        return this.lastName + ", " + this.firstName;
    }

    public final String dateOfBirthText() {
        LocalDate localDate = this.dateOfBirth;
        // Formats as month/day/year with no zero padding; for example, a birth date of 2 March
        // 1985 yields 3/2/1985.
        return localDate.getMonthValue() + "/" + localDate.getDayOfMonth() + "/" + localDate.getYear();
    }

    public final boolean matchesAllergy(String medication) {
        // Both sides are lowercased with Locale.ROOT, so the result does not depend on the device
        // locale. A null medication throws here.
        String medicationLower = medication.toLowerCase(Locale.ROOT);
        List<String> list = this.allergies;
        // An empty allergy list never matches.
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        for (String allergy : list) {
            Locale locale = Locale.ROOT;
            String allergyLower = allergy.toLowerCase(locale);
            // Matches when either string contains the other. For example, medication "Penicillin
            // VK" against allergy "penicillin" gives "penicillin vk", which contains "penicillin",
            // so the method returns true on that entry without checking the rest.
            if (medicationLower.contains(allergyLower) || allergyLower.contains(medicationLower)) {
                return true;
            }
        }
        return false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PatientWristband)) {
            return false;
        }
        PatientWristband patientWristband = (PatientWristband) other;
        // allergies is compared with List equality, so the same allergies in a different order
        // make two wristbands unequal.
        return Intrinsics.areEqual(this.patientId, patientWristband.patientId) && Intrinsics.areEqual(this.mrn, patientWristband.mrn) && Intrinsics.areEqual(this.firstName, patientWristband.firstName) && Intrinsics.areEqual(this.lastName, patientWristband.lastName) && Intrinsics.areEqual(this.dateOfBirth, patientWristband.dateOfBirth) && Intrinsics.areEqual(this.allergies, patientWristband.allergies) && Intrinsics.areEqual(this.codeStatus, patientWristband.codeStatus) && Intrinsics.areEqual(this.isolationType, patientWristband.isolationType) && this.fallRisk == patientWristband.fallRisk && Intrinsics.areEqual(this.photoUrl, patientWristband.photoUrl) && Intrinsics.areEqual(this.roomBed, patientWristband.roomBed) && Intrinsics.areEqual(this.barcode, patientWristband.barcode);
    }

    public final int hashCode() {
        // codeStatus, isolationType, photoUrl and roomBed are null-guarded and contribute 0 when
        // null. The remaining fields are dereferenced directly and must be non-null.
        int result = ((((((((((this.patientId.hashCode() * 31) + this.mrn.hashCode()) * 31) + this.firstName.hashCode()) * 31) + this.lastName.hashCode()) * 31) + this.dateOfBirth.hashCode()) * 31) + this.allergies.hashCode()) * 31;
        String codeStatus = this.codeStatus;
        int result2 = (result + (codeStatus == null ? 0 : codeStatus.hashCode())) * 31;
        String isolationType = this.isolationType;
        int result3 = (((result2 + (isolationType == null ? 0 : isolationType.hashCode())) * 31) + Boolean.hashCode(this.fallRisk)) * 31;
        String photoUrl = this.photoUrl;
        int result4 = (result3 + (photoUrl == null ? 0 : photoUrl.hashCode())) * 31;
        String roomBed = this.roomBed;
        return ((result4 + (roomBed != null ? roomBed.hashCode() : 0)) * 31) + this.barcode.hashCode();
    }

    public final String toString() {
        return "PatientWristband(patientId=" + this.patientId + ", mrn=" + this.mrn + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", dateOfBirth=" + this.dateOfBirth + ", allergies=" + this.allergies + ", codeStatus=" + this.codeStatus + ", isolationType=" + this.isolationType + ", fallRisk=" + this.fallRisk + ", photoUrl=" + this.photoUrl + ", roomBed=" + this.roomBed + ", barcode=" + this.barcode + ")";
    }
}
