/*
 * Immutable screen state for clinical decision support: a loading flag, an optional error and
 * message, and counts of hard-stop, warning and info alerts. copy derives a new state from an old
 * one by bit mask, and equals, hashCode and toString cover all six fields.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

/**
 * CDS UI state.
 */
public final class CDSUiState {
    public final boolean isLoading;
    public final String error;
    public final String message;
    public final int hardStopCount;
    public final int warningCount;
    public final int infoCount;

    /**
     * The argument order differs from the field order: the three counts come first and isLoading
     * comes last, so callers must pass them in this order.
     */
    public CDSUiState(int hardStopCount, int warningCount, int infoCount, String error,
            String message, boolean isLoading) {
        this.isLoading = isLoading;
        this.error = error;
        this.message = message;
        this.hardStopCount = hardStopCount;
        this.warningCount = warningCount;
        this.infoCount = infoCount;
    }

    /**
     * A set bit keeps the old value: 1 isLoading, 2 error, 4 message, 8 hardStopCount, 16
     * warningCount, 32 infoCount. For example, mask 62 keeps everything but isLoading, so only the
     * loading flag changes; mask 0 builds the state wholly from the arguments.
     */
    public static CDSUiState copy(CDSUiState state, boolean isLoading, String error, String message,
            int hardStopCount, int warningCount, int infoCount, int mask) {
        return new CDSUiState(
            ((mask & 8) != 0) ? state.hardStopCount : hardStopCount,
            ((mask & 16) != 0) ? state.warningCount : warningCount,
            ((mask & 32) != 0) ? state.infoCount : infoCount,
            ((mask & 2) != 0) ? state.error : error,
            ((mask & 4) != 0) ? state.message : message,
            ((mask & 1) != 0) ? state.isLoading : isLoading
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CDSUiState)) return false;
        CDSUiState that = (CDSUiState) o;
        if (isLoading != that.isLoading) return false;
        if (!Intrinsics.areEqual(error, that.error)) return false;
        if (!Intrinsics.areEqual(message, that.message)) return false;
        if (hardStopCount != that.hardStopCount) return false;
        if (warningCount != that.warningCount) return false;
        if (infoCount != that.infoCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(isLoading);
        // error and message are the only fields that may be null; when null they hash as 0.
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + hardStopCount;
        result = 31 * result + warningCount;
        result = 31 * result + infoCount;
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("CDSUiState(isLoading=").append(isLoading).append(", error=").append(error).append(", message=").append(message).append(", hardStopCount=").append(hardStopCount).append(", warningCount=").append(warningCount).append(", infoCount=").append(infoCount).append(")").toString();
    }

}
