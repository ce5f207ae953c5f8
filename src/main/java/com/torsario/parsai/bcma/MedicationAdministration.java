/*
 * Records one administration event as an immutable value that ties together a patient wristband, a
 * MedicationAdministrationEntry, a medication, dose, route, times, staff, checks and an optional
 * override. Every field except createdAt comes from a constructor argument; createdAt is read from
 * the system clock when the object is built. equals, hashCode and toString cover every field and
 * delegate to the nested objects' own methods, so the nested types' equality decides whether two
 * administrations match.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

public final class MedicationAdministration {
    

       public final String id;
       /**
        * patientId is stored next to patient; the constructor does not compare the two, so they
        * agree only if the caller makes them agree.
        */
       public final String patientId;
       public final PatientWristband patient;
       public final MedicationAdministrationEntry marEntry;
       public final Medication2 medication;
       public final String dose;
       public final MedicationRoute route;
       /**
        * Both times must be non-null for hashCode, which dereferences them without a check.
        */
       public final LocalDateTime scheduledTime;
       public final LocalDateTime administeredTime;
       public final AdministrationStatus status;
       /**
        * hashCode requires the two administering-staff fields, while the two witness fields may be
        * null and then hash as 0.
        */
       public final String administeredBy;
       public final String administeredByName;
       public final String witnessedBy;
       public final String witnessedByName;
       /**
        * fiveRightsCheck, site, vitalSigns, notes and override may each be null; equals and
        * hashCode both accept that.
        */
       public final FiveRightsCheck fiveRightsCheck;
       public final InjectionSite site;
       public final VitalSigns vitalSigns;
       public final String notes;
       public final OverrideDocumentation override;
       /**
        * The two scan flags are stored as passed; nothing in this class sets them or checks them
        * against other fields.
        */
       public final boolean patientBarcodeScanned;
       public final boolean medicationBarcodeScanned;
       /**
        * Set from the clock rather than an argument, so it is never null and marks when this
        * object was built, not when the dose was given.
        */
       public final LocalDateTime createdAt;

    /**
     * Every argument is stored as given, with no null checks or validation, so the caller must
     * pass non-null values for the fields that hashCode dereferences.
     */
    public MedicationAdministration(String id, String patientId, PatientWristband patient, MedicationAdministrationEntry marEntry, Medication2 medication, String dose, MedicationRoute route, LocalDateTime scheduledTime, LocalDateTime administeredTime, AdministrationStatus status, String administeredBy, String administeredByName, String witnessedBy, String witnessedByName, FiveRightsCheck fiveRightsCheck, InjectionSite site, VitalSigns vitalSigns, String notes, OverrideDocumentation override, boolean patientBarcodeScanned, boolean medicationBarcodeScanned) {
        // Reading the clock here fixes createdAt once; two objects built from identical arguments
        // a moment apart get different values.
        LocalDateTime createdAt = LocalDateTime.now();
        this.id = id;
        this.patientId = patientId;
        this.patient = patient;
        this.marEntry = marEntry;
        this.medication = medication;
        this.dose = dose;
        this.route = route;
        this.scheduledTime = scheduledTime;
        this.administeredTime = administeredTime;
        this.status = status;
        this.administeredBy = administeredBy;
        this.administeredByName = administeredByName;
        this.witnessedBy = witnessedBy;
        this.witnessedByName = witnessedByName;
        this.fiveRightsCheck = fiveRightsCheck;
        this.site = site;
        this.vitalSigns = vitalSigns;
        this.notes = notes;
        this.override = override;
        this.patientBarcodeScanned = patientBarcodeScanned;
        this.medicationBarcodeScanned = medicationBarcodeScanned;
        this.createdAt = createdAt;
    }

    /**
     * Compares every field including createdAt, so two objects built from the same arguments at
     * different instants are unequal. The nested patient, entry, medication, check, vital signs
     * and override use their own equals through Intrinsics.areEqual, which also lets two nulls
     * match; route, status and site are compared by reference.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MedicationAdministration)) {
            return false;
        }
        MedicationAdministration other = (MedicationAdministration) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientId, other.patientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patient, other.patient)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marEntry, other.marEntry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medication, other.medication)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dose, other.dose)) {
            return false;
        }
        if (this.route != other.route) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scheduledTime, other.scheduledTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.administeredTime, other.administeredTime)) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.administeredBy, other.administeredBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.administeredByName, other.administeredByName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.witnessedBy, other.witnessedBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.witnessedByName, other.witnessedByName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fiveRightsCheck, other.fiveRightsCheck)) {
            return false;
        }
        if (this.site != other.site) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vitalSigns, other.vitalSigns)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, other.notes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.override, other.override)) {
            return false;
        }
        if (this.patientBarcodeScanned != other.patientBarcodeScanned) {
            return false;
        }
        if (this.medicationBarcodeScanned != other.medicationBarcodeScanned) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier fold in the same field order as equals, with overflow
        // wrapping. The first twelve fields and createdAt are dereferenced directly, so a null in
        // any of them throws NullPointerException; the seven nullable fields add 0 when null.
        int result = this.id.hashCode() * 31;
        result = (this.patientId.hashCode() + result) * 31;
        result = (this.patient.hashCode() + result) * 31;
        result = (this.marEntry.hashCode() + result) * 31;
        result = (this.medication.hashCode() + result) * 31;
        result = (this.dose.hashCode() + result) * 31;
        result = (this.route.hashCode() + result) * 31;
        result = (this.scheduledTime.hashCode() + result) * 31;
        result = (this.administeredTime.hashCode() + result) * 31;
        result = (this.status.hashCode() + result) * 31;
        result = (this.administeredBy.hashCode() + result) * 31;
        result = (this.administeredByName.hashCode() + result) * 31;
        result = (result + (this.witnessedBy == null ? 0 : this.witnessedBy.hashCode())) * 31;
        result = (result + (this.witnessedByName == null ? 0 : this.witnessedByName.hashCode())) * 31;
        result = ((this.fiveRightsCheck != null ? this.fiveRightsCheck.hashCode() : 0) + result) * 31;
        result = (result + (this.site == null ? 0 : this.site.hashCode())) * 31;
        result = (result + (this.vitalSigns == null ? 0 : this.vitalSigns.hashCode())) * 31;
        result = (result + (this.notes == null ? 0 : this.notes.hashCode())) * 31;
        result = (result + (this.override != null ? this.override.hashCode() : 0)) * 31;
        result = (Boolean.hashCode(this.patientBarcodeScanned) + result) * 31;
        result = (Boolean.hashCode(this.medicationBarcodeScanned) + result) * 31;
        return this.createdAt.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Builds the text from each field's own string form, so nested objects print through their
        // toString methods and the override prints with its password masked.
        return "MedicationAdministration(id=" + this.id + ", patientId=" + this.patientId + ", patient=" + this.patient
                + ", marEntry=" + this.marEntry + ", medication=" + this.medication + ", dose=" + this.dose + ", route="
                + this.route + ", scheduledTime=" + this.scheduledTime + ", administeredTime=" + this.administeredTime
                + ", status=" + this.status + ", administeredBy=" + this.administeredBy + ", administeredByName="
                + this.administeredByName + ", witnessedBy=" + this.witnessedBy + ", witnessedByName="
                + this.witnessedByName + ", fiveRightsCheck=" + this.fiveRightsCheck + ", site=" + this.site
                + ", vitalSigns=" + this.vitalSigns + ", notes=" + this.notes + ", override=" + this.override
                + ", patientBarcodeScanned=" + this.patientBarcodeScanned + ", medicationBarcodeScanned="
                + this.medicationBarcodeScanned + ", createdAt=" + this.createdAt + ")";
    }

}
