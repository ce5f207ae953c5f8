package com.torsario.parsai.pmail;

import com.google.android.gms.internal.mlkit_vision_common.f0_2;

import text.StringBuilders;

/**
 * Completed state.
 *
 * @property messageCount Number of messages.
 */
public final class CompletedState extends f0_2 {
    public final int messageCount;

    public CompletedState(int messageCount) {
        this.messageCount = messageCount;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CompletedState)) return false;
        CompletedState other = (CompletedState) obj;
        // Equality and hashing depend only on messageCount, so two completions that report the
        // same count are equal and hash alike.
        return messageCount == other.messageCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(messageCount);
    }

    @Override
    public String toString() {
        return StringBuilders.buildWithInt(new StringBuilder("Completed(messageCount="), messageCount, ")");
    }
}
