/*
 * Immutable snapshot of the offline state: the queued message count, cache statistics, whether the
 * device is online, and the network type and connection quality. equals and hashCode both cover
 * all five fields. As a result, snapshots holding the same values behave as the same key in maps
 * and sets.
 */
package com.torsario.parsai.offline;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineStats {
    public final int pendingMessageCount;
    public final CacheStats cacheStats;
    public final boolean isOnline;
    public final NetworkType networkType;
    public final ConnectionQuality connectionQuality;

    public OfflineStats(int pendingMessageCount, CacheStats cacheStats, boolean isOnline, NetworkType networkType, ConnectionQuality connectionQuality) {
        this.pendingMessageCount = pendingMessageCount;
        this.cacheStats = cacheStats;
        this.isOnline = isOnline;
        this.networkType = networkType;
        this.connectionQuality = connectionQuality;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfflineStats)) {
            return false;
        }
        OfflineStats that = (OfflineStats) other;
        if (this.pendingMessageCount != that.pendingMessageCount) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals. The
        // enum fields below are compared by identity, which is enough for enum constants.
        if (!Intrinsics.areEqual(this.cacheStats, that.cacheStats)) {
            return false;
        }
        if (this.isOnline != that.isOnline) {
            return false;
        }
        if (this.networkType != that.networkType) {
            return false;
        }
        return this.connectionQuality == that.connectionQuality;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the usual multiplier of 31. For example, a
        // pendingMessageCount of 2 gives 62 after the first step; the cacheStats hash is then
        // added and the sum multiplied by 31 again, and so on down to connectionQuality.
        int result = Integer.hashCode(pendingMessageCount) * 31;
        result = (cacheStats.hashCode() + result) * 31;
        result = (Boolean.hashCode(isOnline) + result) * 31;
        result = (networkType.hashCode() + result) * 31;
        return connectionQuality.hashCode() + result;
    }

    @Override
    public String toString() {
        // The label printed is pendingMessages, which differs from the field name, so search logs
        // for that label.
        return "OfflineStats(pendingMessages=" + pendingMessageCount 
            + ", cacheStats=" + cacheStats 
            + ", isOnline=" + isOnline 
            + ", networkType=" + networkType 
            + ", connectionQuality=" + connectionQuality + ")";
    }
}
