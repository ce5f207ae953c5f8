/*
 * Sync outcome that carries how many messages were handled. Equality and hashing depend only on
 * that count, so two values with the same count are interchangeable.
 */
package com.torsario.parsai.pmail;



/**
 * Completed state.
 *
 * @property messageCount Number of messages.
 */
public final class CompletedState extends SyncState {
    public final int messageCount;

    public CompletedState(int messageCount) {
        this.messageCount = messageCount;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CompletedState)) return false;
        CompletedState other = (CompletedState) obj;
        return messageCount == other.messageCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(messageCount);
    }

    @Override
    public String toString() {
        // Prints as, for example, Completed(messageCount=3).
        return new StringBuilder("Completed(messageCount=").append(messageCount).append(")").toString();
    }
}
