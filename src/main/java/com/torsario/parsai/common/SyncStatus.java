/*
 * Describes synchronization state as four final fields: a syncing flag, the last sync time, a
 * pending change count and error text. The only constructor sets idle values, so every instance is
 * not syncing, has no time, has zero pending changes and has no error.
 */
package com.torsario.parsai.common;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class SyncStatus {

    public final boolean isSyncing;

    public final Date lastSyncTime;

    public final int pendingChanges;

    public final String syncError;

    public SyncStatus() {
        this.isSyncing = false;
        this.lastSyncTime = null;
        this.pendingChanges = 0;
        this.syncError = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncStatus)) {
            return false;
        }
        SyncStatus syncStatus = (SyncStatus) other;
        if (this.isSyncing != syncStatus.isSyncing) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two null times or two null errors count as equal.
        if (!Intrinsics.areEqual(this.lastSyncTime, syncStatus.lastSyncTime)) {
            return false;
        }
        if (this.pendingChanges != syncStatus.pendingChanges) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncError, syncStatus.syncError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With the constructor's values the hash is 1237 * 31 = 38347, then 38347 * 31 = 1188757,
        // then 1188757 * 31 = 36851467, and the null error adds 0.
        int hash = Boolean.hashCode(this.isSyncing) * 31;
        Date lastSyncTime = this.lastSyncTime;
        int timeHash = (hash + (lastSyncTime == null ? 0 : lastSyncTime.hashCode())) * 31;
        int pendingHash = (timeHash + Integer.hashCode(this.pendingChanges)) * 31;
        String syncError = this.syncError;
        return pendingHash + (syncError != null ? syncError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SyncStatus(isSyncing=" + this.isSyncing + ", lastSyncTime=" + this.lastSyncTime + ", pendingChanges="
                + this.pendingChanges + ", syncError=" + this.syncError + ")";
    }
}
