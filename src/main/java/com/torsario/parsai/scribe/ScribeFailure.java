/*
 * Scribe-level failure state holding one message, which alone decides equality and the hash code.
 */
package com.torsario.parsai.scribe;


public final class ScribeFailure extends ScribeState {
    public final String message;

    public ScribeFailure(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScribeFailure)) {
            return false;
        }
        // areEqual treats two null messages as equal, and a null message as different from a
        // non-null one.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((ScribeFailure) obj).message)) {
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
        // The text matches the ScribeError3 format exactly, so the printed form does not reveal
        // which type produced it.
        return new StringBuilder("Error(message=").append(this.message).append(")").toString();
    }
}
