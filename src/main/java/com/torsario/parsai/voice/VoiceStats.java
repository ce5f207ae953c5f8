/*
 * Holds an immutable snapshot of voice counters and timings, with value equality and hashing over
 * all nine fields in declaration order. Changes are made by building a new instance, for example
 * through copy, whose bitmask picks for each field between the old value and a supplied one.
 * VoiceRepository keeps one in a state flow and replaces it through updateStats.
 */
package com.torsario.parsai.voice;


/**
 * Voice interaction statistics.
 */
public final class VoiceStats {
    public final int totalTranscriptions;
    public final int totalTtsRequests;
    /**
     * copy has no parameter for this field or for averageTtsTimeMs.
     */
    public final long averageTranscriptionTimeMs;
    public final long averageTtsTimeMs;
    public final long totalAudioRecordedMs;
    public final int wakeWordDetections;
    public final int errorCount;
    public final int sessionCount;
    public final long lastSessionTime;

    /**
     * Every counter and time starts at zero.
     */
    public VoiceStats() {
        this(0, 0, 0L, 0L, 0L, 0, 0, 0, 0L);
    }

    public VoiceStats(int totalTranscriptions, int totalTtsRequests, long averageTranscriptionTimeMs,
            long averageTtsTimeMs, long totalAudioRecordedMs, int wakeWordDetections, int errorCount,
            int sessionCount, long lastSessionTime) {
        this.totalTranscriptions = totalTranscriptions;
        this.totalTtsRequests = totalTtsRequests;
        this.averageTranscriptionTimeMs = averageTranscriptionTimeMs;
        this.averageTtsTimeMs = averageTtsTimeMs;
        this.totalAudioRecordedMs = totalAudioRecordedMs;
        this.wakeWordDetections = wakeWordDetections;
        this.errorCount = errorCount;
        this.sessionCount = sessionCount;
        this.lastSessionTime = lastSessionTime;
    }

    /**
     * Copies the stats; each set bit in the mask keeps the current value of that field.
     */
    public static VoiceStats copy(VoiceStats stats, int totalTranscriptions, int totalTtsRequests,
            long totalAudioRecordedMs, int wakeWordDetections, int errorCount, int sessionCount, long lastSessionTime,
            int mask) {
        // Bits map to fields in declaration order, from 1 for totalTranscriptions to 0x100 for
        // lastSessionTime. For example, with stats.totalTranscriptions 3, argument 4 and mask
        // 0x1FE, only totalTranscriptions changes, to 4.
        int newTotalTranscriptions = (mask & 1) != 0 ? stats.totalTranscriptions : totalTranscriptions;
        int newTotalTtsRequests = (mask & 2) != 0 ? stats.totalTtsRequests : totalTtsRequests;
        // Because neither average has a parameter, a cleared bit 4 or bit 8 resets that average to
        // 0 instead of keeping it. For example, mask 0x1FB yields averageTranscriptionTimeMs 0 and
        // keeps every other field.
        long newAverageTranscriptionTimeMs = (mask & 4) != 0 ? stats.averageTranscriptionTimeMs : 0L;
        long newAverageTtsTimeMs = (mask & 8) != 0 ? stats.averageTtsTimeMs : 0L;
        long newTotalAudioRecordedMs = (mask & 0x10) != 0 ? stats.totalAudioRecordedMs : totalAudioRecordedMs;
        int newWakeWordDetections = (mask & 0x20) != 0 ? stats.wakeWordDetections : wakeWordDetections;
        int newErrorCount = (mask & 0x40) != 0 ? stats.errorCount : errorCount;
        int newSessionCount = (mask & 0x80) != 0 ? stats.sessionCount : sessionCount;
        long newLastSessionTime = (mask & 0x100) != 0 ? stats.lastSessionTime : lastSessionTime;
        return new VoiceStats(newTotalTranscriptions, newTotalTtsRequests, newAverageTranscriptionTimeMs,
                newAverageTtsTimeMs, newTotalAudioRecordedMs, newWakeWordDetections, newErrorCount, newSessionCount,
                newLastSessionTime);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoiceStats)) {
            return false;
        }
        VoiceStats other = (VoiceStats) o;
        // Every field is compared, in the same order hashCode uses, so equal objects always hash
        // equally.
        if (totalTranscriptions != other.totalTranscriptions) {
            return false;
        }
        if (totalTtsRequests != other.totalTtsRequests) {
            return false;
        }
        if (averageTranscriptionTimeMs != other.averageTranscriptionTimeMs) {
            return false;
        }
        if (averageTtsTimeMs != other.averageTtsTimeMs) {
            return false;
        }
        if (totalAudioRecordedMs != other.totalAudioRecordedMs) {
            return false;
        }
        if (wakeWordDetections != other.wakeWordDetections) {
            return false;
        }
        if (errorCount != other.errorCount) {
            return false;
        }
        if (sessionCount != other.sessionCount) {
            return false;
        }
        return lastSessionTime == other.lastSessionTime;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with multiplier 31 in declaration order. The all-zero default
        // hashes to 0, since each step adds 0 and multiplies 0.
        int result = Integer.hashCode(totalTranscriptions) * 31;
        result = (Integer.hashCode(totalTtsRequests) + result) * 31;
        result = (Long.hashCode(averageTranscriptionTimeMs) + result) * 31;
        result = (Long.hashCode(averageTtsTimeMs) + result) * 31;
        result = (Long.hashCode(totalAudioRecordedMs) + result) * 31;
        result = (Integer.hashCode(wakeWordDetections) + result) * 31;
        result = (Integer.hashCode(errorCount) + result) * 31;
        result = (Integer.hashCode(sessionCount) + result) * 31;
        return Long.hashCode(lastSessionTime) + result;
    }

    @Override
    public final String toString() {
        // Lists all nine fields by name, in declaration order.
        return new StringBuilder("VoiceStats(totalTranscriptions=")
                .append(totalTranscriptions).append(", totalTtsRequests=").append(totalTtsRequests)
                .append(", averageTranscriptionTimeMs=").append(averageTranscriptionTimeMs)
                .append(", averageTtsTimeMs=").append(averageTtsTimeMs).append(", totalAudioRecordedMs=")
                .append(totalAudioRecordedMs).append(", wakeWordDetections=").append(wakeWordDetections)
                .append(", errorCount=").append(errorCount).append(", sessionCount=").append(sessionCount)
                .append(", lastSessionTime=").append(lastSessionTime).append(")").toString();
    }
}
