/*
 * Models one scheduled or PRN dose on a medication record: the drug, when and how much to give,
 * its status, and who gave it and how it was checked. Entries are immutable. copy$default and the
 * mask constructor build new entries, using bit flags to choose between a passed value, the
 * entry's current value or a default. The timing queries derive a window of ±30 minutes around
 * scheduledTime and compare it with LocalDateTime.now() on each call, so their answers change as
 * the clock moves. equals, hashCode and toString cover all sixteen fields.
 */
package com.torsario.parsai.bcma;


import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;
import java.util.Arrays;

import kotlin.Pair;

public final class MedicationAdministrationEntry {
    public final LocalDateTime actualTime;
    public final String administeredBy;
    public final boolean isPRN;
    public final String medicationEntryId;
    public final LocalDateTime scheduledTime;
    /**
     * Compared with == in equals, because AdministrationStatus is an enum.
     */
    public final AdministrationStatus status;
    /**
     * May be null. hashCode maps a null here to 0, as it does for every field after status.
     */
    public final VitalSigns vitalsSigns;
    public final InjectionSite siteUsed;
    public final String witnessedBy;
    public final Medication2 medication;
    public final String notes;
    public final String scheduledDose;
    public final String overrideReason;
    public final String prnReason;
    public final boolean scanVerified;
    public final boolean patientVerified;

    public MedicationAdministrationEntry(String medicationEntryId, Medication2 medication, LocalDateTime scheduledTime, String scheduledDose, AdministrationStatus status, LocalDateTime actualTime, String administeredBy, String witnessedBy, String notes, InjectionSite siteUsed, String overrideReason, VitalSigns vitalsSigns, boolean isPRN, String prnReason, boolean scanVerified, boolean patientVerified) {
        this.medicationEntryId = medicationEntryId;
        this.medication = medication;
        this.scheduledTime = scheduledTime;
        this.scheduledDose = scheduledDose;
        this.status = status;
        this.actualTime = actualTime;
        this.administeredBy = administeredBy;
        this.witnessedBy = witnessedBy;
        this.notes = notes;
        this.siteUsed = siteUsed;
        this.overrideReason = overrideReason;
        this.vitalsSigns = vitalsSigns;
        this.isPRN = isPRN;
        this.prnReason = prnReason;
        this.scanVerified = scanVerified;
        this.patientVerified = patientVerified;
    }

    // Bits in mask select defaults: 16 -> status DUE, 4096 -> not PRN, 8192 -> no PRN reason.
    public MedicationAdministrationEntry(String medicationEntryId, Medication2 medication, LocalDateTime scheduledTime, String scheduledDose, AdministrationStatus status, boolean isPRN, String prnReason, int mask) {
        // Fields with no parameter start empty: actualTime through vitalsSigns are null, and both
        // verified flags are false. Example: mask 12304 (16+4096+8192) gives status DUE, isPRN
        // false and prnReason null, whatever was passed for them.
        this(medicationEntryId, medication, scheduledTime, scheduledDose, (mask & 16) != 0 ? AdministrationStatus.DUE : status, null, null, null, null, null, null, null, (mask & 4096) != 0 ? false : isPRN, (mask & 8192) != 0 ? null : prnReason, false, false);
    }

    // A set bit in mask keeps the entry's current value; fields without a parameter are cleared when their bit is not set.
    public static MedicationAdministrationEntry copy$default(MedicationAdministrationEntry entry, AdministrationStatus status, LocalDateTime actualTime, String notes, String prnReason, int mask) {
        // Bits run from 1 (medicationEntryId) to 32768 (patientVerified) in constructor order.
        // Example: mask 65519, which is all sixteen bits except 16, copies everything and takes
        // only the new status. With mask 0, the id, medication, scheduled time and dose become
        // null, and hashCode then requires them again.
        String newMedicationEntryId = (mask & 1) != 0 ? entry.medicationEntryId : null;
        Medication2 newMedication = (mask & 2) != 0 ? entry.medication : null;
        LocalDateTime newScheduledTime = (mask & 4) != 0 ? entry.scheduledTime : null;
        String newScheduledDose = (mask & 8) != 0 ? entry.scheduledDose : null;
        AdministrationStatus newStatus = (mask & 16) != 0 ? entry.status : status;
        LocalDateTime newActualTime = (mask & 32) != 0 ? entry.actualTime : actualTime;
        String newAdministeredBy = (mask & 64) != 0 ? entry.administeredBy : null;
        String newWitnessedBy = (mask & 128) != 0 ? entry.witnessedBy : null;
        String newNotes = (mask & 256) != 0 ? entry.notes : notes;
        InjectionSite newSiteUsed = (mask & 512) != 0 ? entry.siteUsed : null;
        String newOverrideReason = (mask & 1024) != 0 ? entry.overrideReason : null;
        VitalSigns newVitalsSigns = (mask & 2048) != 0 ? entry.vitalsSigns : null;
        // An unset bit makes isPRN false and clears both verified flags, rather than leaving them
        // null as the object fields are.
        boolean newIsPRN = (mask & 4096) != 0 ? entry.isPRN : false;
        String newPrnReason = (mask & 8192) != 0 ? entry.prnReason : prnReason;
        boolean newScanVerified = (mask & 16384) != 0 ? entry.scanVerified : false;
        boolean newPatientVerified = (mask & 32768) != 0 ? entry.patientVerified : false;
        return new MedicationAdministrationEntry(newMedicationEntryId, newMedication, newScheduledTime, newScheduledDose, newStatus, newActualTime, newAdministeredBy, newWitnessedBy, newNotes, newSiteUsed, newOverrideReason, newVitalsSigns, newIsPRN, newPrnReason, newScanVerified, newPatientVerified);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MedicationAdministrationEntry)) {
            return false;
        }
        MedicationAdministrationEntry medicationAdministrationEntry = (MedicationAdministrationEntry) other;
        // Null-safe via Intrinsics.areEqual for object fields, with enums and booleans compared
        // directly.
        return Intrinsics.areEqual(this.medicationEntryId, medicationAdministrationEntry.medicationEntryId) && Intrinsics.areEqual(this.medication, medicationAdministrationEntry.medication) && Intrinsics.areEqual(this.scheduledTime, medicationAdministrationEntry.scheduledTime) && Intrinsics.areEqual(this.scheduledDose, medicationAdministrationEntry.scheduledDose) && this.status == medicationAdministrationEntry.status && Intrinsics.areEqual(this.actualTime, medicationAdministrationEntry.actualTime) && Intrinsics.areEqual(this.administeredBy, medicationAdministrationEntry.administeredBy) && Intrinsics.areEqual(this.witnessedBy, medicationAdministrationEntry.witnessedBy) && Intrinsics.areEqual(this.notes, medicationAdministrationEntry.notes) && this.siteUsed == medicationAdministrationEntry.siteUsed && Intrinsics.areEqual(this.overrideReason, medicationAdministrationEntry.overrideReason) && Intrinsics.areEqual(this.vitalsSigns, medicationAdministrationEntry.vitalsSigns) && this.isPRN == medicationAdministrationEntry.isPRN && Intrinsics.areEqual(this.prnReason, medicationAdministrationEntry.prnReason) && this.scanVerified == medicationAdministrationEntry.scanVerified && this.patientVerified == medicationAdministrationEntry.patientVerified;
    }

    // Thirty minutes either side of the scheduled time.
    public final Pair<LocalDateTime, LocalDateTime> getAdministrationWindow() {
        // Example: scheduledTime 09:00 gives the pair (08:30, 09:30). Both ends come from the same
        // scheduledTime, which must be non-null.
        LocalDateTime localDateTime = this.scheduledTime;
        return new Pair<>(localDateTime.minusMinutes(30L), localDateTime.plusMinutes(30L));
    }

    public final boolean isOverdue() {
        // Uses a strict isAfter, so at exactly 09:30 for a 09:00 dose the entry is not yet
        // overdue. Only DUE entries can be overdue, so an entry with any other status never
        // counts.
        return LocalDateTime.now().isAfter(getAdministrationWindow().getSecond()) && this.status == AdministrationStatus.DUE;
    }

    public final boolean isWithinWindow() {
        // now is read once, so both bounds are compared against the same instant.
        LocalDateTime localDateTimeNow = LocalDateTime.now();
        // Both bounds are exclusive, so at exactly 08:30 or 09:30 for a 09:00 dose this returns
        // false. The status is not checked here, so callers filter it themselves.
        return localDateTimeNow.isAfter(getAdministrationWindow().getFirst()) && localDateTimeNow.isBefore(getAdministrationWindow().getSecond());
    }

    @Override
    public int hashCode() {
        // The first five fields are hashed without null checks, so medicationEntryId, medication,
        // scheduledTime, scheduledDose and status must be non-null.
        int result = this.medicationEntryId.hashCode() * 31;
        result = (this.medication.hashCode() + result) * 31;
        result = (this.scheduledTime.hashCode() + result) * 31;
        result = (this.scheduledDose.hashCode() + result) * 31;
        result = (this.status.hashCode() + result) * 31;
        LocalDateTime actualTime = this.actualTime;
        result = (result + (actualTime == null ? 0 : actualTime.hashCode())) * 31;
        String administeredBy = this.administeredBy;
        result = (result + (administeredBy == null ? 0 : administeredBy.hashCode())) * 31;
        String witnessedBy = this.witnessedBy;
        result = (result + (witnessedBy == null ? 0 : witnessedBy.hashCode())) * 31;
        String notes = this.notes;
        result = (result + (notes == null ? 0 : notes.hashCode())) * 31;
        InjectionSite siteUsed = this.siteUsed;
        result = (result + (siteUsed == null ? 0 : siteUsed.hashCode())) * 31;
        String overrideReason = this.overrideReason;
        result = (result + (overrideReason == null ? 0 : overrideReason.hashCode())) * 31;
        VitalSigns vitalsSigns = this.vitalsSigns;
        result = (result + (vitalsSigns == null ? 0 : vitalsSigns.hashCode())) * 31;
        result = (Boolean.hashCode(this.isPRN) + result) * 31;
        String prnReason = this.prnReason;
        result = (result + (prnReason != null ? prnReason.hashCode() : 0)) * 31;
        result = (Boolean.hashCode(this.scanVerified) + result) * 31;
        return Boolean.hashCode(this.patientVerified) + result;
    }

    public final String formatScheduledTime() {
        int hour = this.scheduledTime.getHour();
        int minute = this.scheduledTime.getMinute();
        // Hours 0 to 11 are AM and 12 to 23 are PM.
        String period = hour < 12 ? "AM" : "PM";
        // Midnight shows as 12, and hours above 12 drop by 12. Noon stays 12. Examples: 00:05
        // gives "12:05 AM", 12:30 gives "12:30 PM" and 13:07 gives "1:07 PM".
        int displayHour = hour == 0 ? 12 : hour > 12 ? hour - 12 : hour;
        // The minute is zero-padded to two digits and the hour is not, so 9:05 prints as "9:05
        // AM". String.format uses the default locale.
        return String.format("%d:%02d %s", Arrays.copyOf(new Object[]{Integer.valueOf(displayHour), Integer.valueOf(minute), period}, 3));
    }

    @Override
    public String toString() {
        // The output labels are MAREntry and dose, which differ from the class and field names, so
        // search logs for these.
        return new StringBuilder("MAREntry(id=").append(this.medicationEntryId).append(", medication=").append(this.medication)
                .append(", scheduledTime=").append(this.scheduledTime).append(", dose=").append(this.scheduledDose).append(", status=").append(this.status)
                .append(", actualTime=").append(this.actualTime).append(", administeredBy=").append(this.administeredBy).append(", witnessedBy=")
                .append(this.witnessedBy).append(", notes=").append(this.notes).append(", siteUsed=").append(this.siteUsed).append(", overrideReason=")
                .append(this.overrideReason).append(", vitalsSigns=").append(this.vitalsSigns).append(", isPRN=").append(this.isPRN).append(", prnReason=")
                .append(this.prnReason).append(", scanVerified=").append(this.scanVerified).append(", patientVerified=").append(this.patientVerified).append(")").toString();
    }
}
