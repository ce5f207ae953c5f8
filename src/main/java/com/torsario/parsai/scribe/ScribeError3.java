/*
 * Recorder error state that carries a message; equality and hashing depend on that message alone.
 */
package com.torsario.parsai.scribe;


public final class ScribeError3 extends RecorderState {
    public final String message;

    public ScribeError3(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScribeError3)) {
            return false;
        }
        // areEqual is null-safe, so two null messages count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((ScribeError3) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // The text uses the same Error(message=...) form as ScribeFailure, so printed output alone
        // cannot tell the two apart.
        return new StringBuilder("Error(message=").append(this.message).append(")").toString();
    }
}
