package com.torsario.parsai.bcma;

import lang.Equality;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * One patient's records for a single date; the list fields are raw types holding entry objects.
 */
public final class MedicationAdministrationRecord {
    public final List continuousInfusions;
    public final List entries;
    public final LocalDate date;
    public final LocalDateTime lastUpdated;
    public final List prnMedications;
    public final String patientId;

    public MedicationAdministrationRecord(String patientId, LocalDate date, List entries, List prnMedications, List continuousInfusions, LocalDateTime lastUpdated) {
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
        return Equality.areEqual(this.patientId, medicationAdministrationRecord.patientId) && Equality.areEqual(this.date, medicationAdministrationRecord.date) && Equality.areEqual(this.entries, medicationAdministrationRecord.entries) && Equality.areEqual(this.prnMedications, medicationAdministrationRecord.prnMedications) && Equality.areEqual(this.continuousInfusions, medicationAdministrationRecord.continuousInfusions) && Equality.areEqual(this.lastUpdated, medicationAdministrationRecord.lastUpdated);
    }

    /**
     * Keeps entries still marked DUE whose window contains the current clock time; each call reads
     * the clock, so results shift between calls.
     */
    public final ArrayList getDueNowEntries() {
        Iterable iterable = this.entries;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            MedicationAdministrationEntry medicationAdministrationEntry = (MedicationAdministrationEntry) obj;
            if (medicationAdministrationEntry.status == AdministrationStatus.DUE && medicationAdministrationEntry.isWithinWindow()) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Keeps DUE entries whose window ended before now; an entry never appears in both this and the
     * due-now list at the same instant.
     */
    public final ArrayList getOverdueEntries() {
        Iterable iterable = this.entries;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            MedicationAdministrationEntry medicationAdministrationEntry = (MedicationAdministrationEntry) obj;
            if (medicationAdministrationEntry.isOverdue()) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    @Override
    public int hashCode() {
        // patientId, date and lastUpdated are dereferenced without guards, so none may be null.
        int result = this.patientId.hashCode() * 31;
        result = (this.date.hashCode() + result) * 31;
        result = androidx.compose.animation.a.i(this.entries, result, 31);
        result = androidx.compose.animation.a.i(this.prnMedications, result, 31);
        result = androidx.compose.animation.a.i(this.continuousInfusions, result, 31);
        return this.lastUpdated.hashCode() + result;
    }

    @Override
    public String toString() {
        return "MAR(patientId=" + this.patientId + ", date=" + this.date + ", entries=" + this.entries + ", prnMedications=" + this.prnMedications + ", continuousInfusions=" + this.continuousInfusions + ", lastUpdated=" + this.lastUpdated + ")";
    }
}
