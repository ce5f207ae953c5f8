/*
 * Sync failure state that carries an error description. Two values are equal when their messages
 * match, with two nulls counting as equal.
 */
package com.torsario.parsai.pmail;



import kotlin.jvm.internal.Intrinsics;

/**
 * Error state.
 *
 * @property message Error description.
 */
public final class SyncErrorState extends SyncState {
    public final String message;

    public SyncErrorState(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SyncErrorState)) return false;
        SyncErrorState other = (SyncErrorState) obj;
        if (!Intrinsics.areEqual(message, other.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is just the message's own hash, which matches equals comparing message alone;
        // it expects message to be non-null.
        return message.hashCode();
    }

    @Override
    public String toString() {
        // Prints as Error(message=...) with the text inline.
        return new StringBuilder("Error(message=").append(message).append(")").toString();
    }
}
