/*
 * Immutable snapshot of the engine's status, used as the first value of the engine's state flow.
 * copy builds a changed snapshot from an existing one by bit mask, and equals, hashCode and
 * toString cover all four fields.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

/**
 * CDS engine state.
 */
public final class CDSEngineState {
    public final boolean isEvaluating;
    public final int totalAlertsGenerated;
    public final LocalDateTime lastEvaluationTime;
    public final int activeRuleCount;

    public CDSEngineState(boolean isEvaluating, int totalAlertsGenerated, LocalDateTime lastEvaluationTime, int activeRuleCount) {
        this.isEvaluating = isEvaluating;
        this.totalAlertsGenerated = totalAlertsGenerated;
        this.lastEvaluationTime = lastEvaluationTime;
        this.activeRuleCount = activeRuleCount;
    }

    /**
     * A set bit keeps the old field: 1 isEvaluating, 2 totalAlertsGenerated, 4 lastEvaluationTime,
     * 8 activeRuleCount. There is no activeRuleCount argument, so a clear bit 8 yields 0. For
     * example, mask 6 keeps the count and the time, takes the new isEvaluating and sets
     * activeRuleCount to 0.
     */
    public static CDSEngineState copy(CDSEngineState state, boolean isEvaluating, int totalAlertsGenerated,
            LocalDateTime lastEvaluationTime, int mask) {
        return new CDSEngineState(
            ((mask & 1) != 0) ? state.isEvaluating : isEvaluating,
            ((mask & 2) != 0) ? state.totalAlertsGenerated : totalAlertsGenerated,
            ((mask & 4) != 0) ? state.lastEvaluationTime : lastEvaluationTime,
            ((mask & 8) != 0) ? state.activeRuleCount : 0
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CDSEngineState)) return false;
        CDSEngineState that = (CDSEngineState) o;
        if (isEvaluating != that.isEvaluating) return false;
        if (totalAlertsGenerated != that.totalAlertsGenerated) return false;
        // lastEvaluationTime may be null, so it is compared null-aware; hashCode matches this by
        // using 0 for null.
        if (!Intrinsics.areEqual(lastEvaluationTime, that.lastEvaluationTime)) return false;
        if (activeRuleCount != that.activeRuleCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(isEvaluating);
        result = 31 * result + totalAlertsGenerated;
        result = 31 * result + (lastEvaluationTime != null ? lastEvaluationTime.hashCode() : 0);
        result = 31 * result + activeRuleCount;
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("CDSEngineState(isEvaluating=").append(isEvaluating).append(", totalAlertsGenerated=").append(totalAlertsGenerated).append(", lastEvaluationTime=").append(lastEvaluationTime).append(", activeRuleCount=").append(activeRuleCount).append(")").toString();
    }

}
