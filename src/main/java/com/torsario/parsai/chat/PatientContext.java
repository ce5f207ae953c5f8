/*
 * Immutable patient summary identified by patientId, name and mrn, with five further optional
 * details. Equality and hashing span all eight fields, so two contexts match only if every
 * optional detail also matches.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

public final class PatientContext {
    public final String patientId;
    public final String name;
    public final String mrn;
    public final String dob;
    public final String roomNumber;
    public final String admitDate;
    public final String primaryDiagnosis;
    public final String attendingPhysician;

    /**
     * Only the three identifying fields are taken. dob, roomNumber, admitDate, primaryDiagnosis
     * and attendingPhysician start as null and, being final, stay null on objects built here.
     */
    public PatientContext(String patientId, String name, String mrn) {
        this.patientId = patientId;
        this.name = name;
        this.mrn = mrn;
        this.dob = null;
        this.roomNumber = null;
        this.admitDate = null;
        this.primaryDiagnosis = null;
        this.attendingPhysician = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PatientContext)) {
            return false;
        }
        PatientContext patientContext = (PatientContext)other;
        if (!Intrinsics.areEqual(this.patientId, patientContext.patientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, patientContext.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mrn, patientContext.mrn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dob, patientContext.dob)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roomNumber, patientContext.roomNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.admitDate, patientContext.admitDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryDiagnosis, patientContext.primaryDiagnosis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attendingPhysician, patientContext.attendingPhysician)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // patientId, name and mrn are hashed directly and must be non-null, and each optional
        // field adds 0 when null. With all optional fields null, the result in wrapping int
        // arithmetic is ((h(patientId)*31 + h(name))*31 + h(mrn))*31^5.
        int result = this.patientId.hashCode() * 31;
        result = (this.name.hashCode() + result) * 31;
        result = (this.mrn.hashCode() + result) * 31;
        String string = this.dob;
        result = (result + (string == null ? 0 : string.hashCode())) * 31;
        String string2 = this.roomNumber;
        result = (result + (string2 == null ? 0 : string2.hashCode())) * 31;
        String string3 = this.admitDate;
        result = (result + (string3 == null ? 0 : string3.hashCode())) * 31;
        String string4 = this.primaryDiagnosis;
        result = (result + (string4 == null ? 0 : string4.hashCode())) * 31;
        String string5 = this.attendingPhysician;
        return result + (string5 != null ? string5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, and null fields appear as the text "null".
        StringBuilder append = new StringBuilder("PatientContext(patientId=").append(this.patientId).append(", name=").append(this.name)
                .append(", mrn=").append(this.mrn).append(", dob=").append(this.dob).append(", roomNumber=").append(this.roomNumber)
                .append(", admitDate=").append(this.admitDate).append(", primaryDiagnosis=").append(this.primaryDiagnosis)
                .append(", attendingPhysician=");
        return append.append(this.attendingPhysician).append(")").toString();
    }
}
