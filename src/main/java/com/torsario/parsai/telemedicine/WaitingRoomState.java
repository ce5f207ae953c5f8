/*
 * Snapshot of one provider's waiting room: provider id and name, the list of entries, the visit
 * currently in progress if any, and the time of the last update. equals and hashCode cover all
 * five fields, and the entry list is compared element by element, in order.
 */
package com.torsario.parsai.telemedicine;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WaitingRoomState {
    public final String currentVisitId;
    public final List<WaitingRoomEntry> entries;
    public final long lastUpdated;
    public final String providerId;
    public final String providerName;

    /**
     * The entries ArrayList is kept by reference as passed in.
     */
    public WaitingRoomState(String providerId, String providerName, ArrayList<WaitingRoomEntry> entries, String currentVisitId, long lastUpdated) {
        this.providerId = providerId;
        this.providerName = providerName;
        this.entries = entries;
        this.currentVisitId = currentVisitId;
        this.lastUpdated = lastUpdated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitingRoomState)) {
            return false;
        }
        WaitingRoomState waitingRoomState = (WaitingRoomState) obj;
        if (!Intrinsics.areEqual(this.providerId, waitingRoomState.providerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerName, waitingRoomState.providerName)) {
            return false;
        }
        // List equality compares entries pairwise, in order, using WaitingRoomEntry.equals.
        if (!Intrinsics.areEqual(this.entries, waitingRoomState.entries)) {
            return false;
        }
        // A null currentVisitId equals only another null.
        if (!Intrinsics.areEqual(this.currentVisitId, waitingRoomState.currentVisitId)) {
            return false;
        }
        return this.lastUpdated == waitingRoomState.lastUpdated;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.providerId.hashCode() * 31;
        int i = (this.entries.hashCode() + (this.providerName.hashCode() + hashCode) * 31) * 31;
        String currentVisitId = this.currentVisitId;
        // A null currentVisitId contributes 0. lastUpdated is folded in last through
        // Long.hashCode, which leaves a non-negative value below 2^31 unchanged.
        return Long.hashCode(this.lastUpdated) + ((i + (currentVisitId == null ? 0 : currentVisitId.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WaitingRoomState(providerId=");
        sb.append(this.providerId);
        sb.append(", providerName=");
        sb.append(this.providerName);
        sb.append(", entries=");
        sb.append(this.entries);
        sb.append(", currentVisitId=");
        sb.append(this.currentVisitId);
        sb.append(", lastUpdated=");
        return sb.append(this.lastUpdated).append(")").toString();
    }
}
