/*
 * Immutable entry for one patient in a provider's waiting room: visit and patient ids, name, join
 * time, queue position, estimated wait in minutes, a ready flag and notes. All eight fields take
 * part in equals and hashCode in constructor-parameter order, and toString prints them in that
 * same order.
 */
package com.torsario.parsai.telemedicine;

import kotlin.jvm.internal.Intrinsics;

public final class WaitingRoomEntry {
    public final int estimatedWaitMinutes;
    public final boolean isReady;
    public final long joinedAt;
    public final String notes;
    public final String patientId;
    public final String patientName;
    public final int position;
    public final String visitId;

    /**
     * Values are stored exactly as given; position and estimatedWaitMinutes are not range-checked
     * here.
     */
    public WaitingRoomEntry(String visitId, String patientId, String patientName, long joinedAt, int position, int estimatedWaitMinutes, boolean isReady, String notes) {
        this.visitId = visitId;
        this.patientId = patientId;
        this.patientName = patientName;
        this.joinedAt = joinedAt;
        this.position = position;
        this.estimatedWaitMinutes = estimatedWaitMinutes;
        this.isReady = isReady;
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitingRoomEntry)) {
            return false;
        }
        WaitingRoomEntry waitingRoomEntry = (WaitingRoomEntry) obj;
        if (!Intrinsics.areEqual(this.visitId, waitingRoomEntry.visitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientId, waitingRoomEntry.patientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientName, waitingRoomEntry.patientName)) {
            return false;
        }
        // The join time must match exactly, as a long.
        if (this.joinedAt != waitingRoomEntry.joinedAt) {
            return false;
        }
        if (this.position != waitingRoomEntry.position) {
            return false;
        }
        if (this.estimatedWaitMinutes != waitingRoomEntry.estimatedWaitMinutes) {
            return false;
        }
        if (this.isReady != waitingRoomEntry.isReady) {
            return false;
        }
        // notes is the only field that hashCode null-checks; areEqual treats two null notes as
        // equal.
        if (!Intrinsics.areEqual(this.notes, waitingRoomEntry.notes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // First part of the chain: visitId, patientId, patientName, then joinedAt, each step being
        // r*31 + h.
        int b = (Long.hashCode(this.joinedAt) + (this.patientName.hashCode() + (this.patientId.hashCode() + this.visitId.hashCode() * 31) * 31) * 31) * 31;
        // Integer.hashCode returns the int itself, so position 3 adds 3 at its step before the
        // later multiplications by 31.
        int j = (Boolean.hashCode(this.isReady) + (Integer.hashCode(this.estimatedWaitMinutes) + (Integer.hashCode(this.position) + b) * 31) * 31) * 31;
        String notes = this.notes;
        // Null notes add 0. Notes are added last, with no multiplication after them.
        return j + (notes == null ? 0 : notes.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WaitingRoomEntry(visitId=");
        sb.append(this.visitId);
        sb.append(", patientId=");
        sb.append(this.patientId);
        sb.append(", patientName=");
        sb.append(this.patientName);
        sb.append(", joinedAt=");
        sb.append(this.joinedAt);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", estimatedWaitMinutes=");
        sb.append(this.estimatedWaitMinutes);
        sb.append(", isReady=");
        sb.append(this.isReady);
        sb.append(", notes=");
        return sb.append(this.notes).append(")").toString();
    }
}
