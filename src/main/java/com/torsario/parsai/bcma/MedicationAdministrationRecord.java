/*
 * Gathers one patient's medication entries for a date: scheduled entries, a separate PRN list and
 * continuous infusions, plus when the record was last updated. The two query methods scan only the
 * scheduled entries list. They delegate timing to each MedicationAdministrationEntry, and each
 * entry reads the clock on its own. Each query returns a fresh ArrayList in list order, and the
 * record's own lists are never changed. equals, hashCode and toString cover all six fields.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class MedicationAdministrationRecord {
    /**
     * A raw List with no element type, so its contents are not type-checked here.
     */
    public final List continuousInfusions;
    public final List<MedicationAdministrationEntry> entries;
    public final LocalDate date;
    public final LocalDateTime lastUpdated;
    public final List<MedicationAdministrationEntry> prnMedications;
    public final String patientId;

    public MedicationAdministrationRecord(String patientId, LocalDate date, List<MedicationAdministrationEntry> entries, List<MedicationAdministrationEntry> prnMedications, List continuousInfusions, LocalDateTime lastUpdated) {
        this.patientId = patientId;
        this.date = date;
        this.entries = entries;
        this.prnMedications = prnMedications;
        this.continuousInfusions = continuousInfusions;
        this.lastUpdated = lastUpdated;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MedicationAdministrationRecord)) {
            return false;
        }
        MedicationAdministrationRecord medicationAdministrationRecord = (MedicationAdministrationRecord) other;
        return Intrinsics.areEqual(this.patientId, medicationAdministrationRecord.patientId) && Intrinsics.areEqual(this.date, medicationAdministrationRecord.date) && Intrinsics.areEqual(this.entries, medicationAdministrationRecord.entries) && Intrinsics.areEqual(this.prnMedications, medicationAdministrationRecord.prnMedications) && Intrinsics.areEqual(this.continuousInfusions, medicationAdministrationRecord.continuousInfusions) && Intrinsics.areEqual(this.lastUpdated, medicationAdministrationRecord.lastUpdated);
    }

    /**
     * Keeps entries that are DUE and strictly inside their ±30 minute window. Entries in
     * prnMedications are never included.
     */
    public final ArrayList<MedicationAdministrationEntry> getDueNowEntries() {
        ArrayList arrayList = new ArrayList();
        for (MedicationAdministrationEntry medicationAdministrationEntry : this.entries) {
            // The status check comes first because isWithinWindow ignores status. Example: an
            // entry due at 09:00, checked at 09:10 with status DUE, is included.
            if (medicationAdministrationEntry.status == AdministrationStatus.DUE && medicationAdministrationEntry.isWithinWindow()) {
                arrayList.add(medicationAdministrationEntry);
            }
        }
        return arrayList;
    }

    /**
     * At the window's end the two lists can both miss an entry. For example, a DUE 09:00 entry
     * checked at exactly 09:30 is neither due now nor overdue.
     */
    public final ArrayList<MedicationAdministrationEntry> getOverdueEntries() {
        ArrayList arrayList = new ArrayList();
        for (MedicationAdministrationEntry medicationAdministrationEntry : this.entries) {
            // isOverdue already requires DUE status, so no separate status check is needed here.
            if (medicationAdministrationEntry.isOverdue()) {
                arrayList.add(medicationAdministrationEntry);
            }
        }
        return arrayList;
    }

    @Override
    public int hashCode() {
        // All six fields are dereferenced, so none may be null. Hashing the lists also hashes
        // every entry, which needs each entry's first five fields to be non-null.
        int result = this.patientId.hashCode() * 31;
        result = (this.date.hashCode() + result) * 31;
        result = (this.entries.hashCode() + result) * 31;
        result = (this.prnMedications.hashCode() + result) * 31;
        result = (this.continuousInfusions.hashCode() + result) * 31;
        return this.lastUpdated.hashCode() + result;
    }

    @Override
    public String toString() {
        // The label is MAR, not the class name, and the lists print through their elements'
        // toString.
        return "MAR(patientId=" + this.patientId + ", date=" + this.date + ", entries=" + this.entries + ", prnMedications=" + this.prnMedications + ", continuousInfusions=" + this.continuousInfusions + ", lastUpdated=" + this.lastUpdated + ")";
    }
}
