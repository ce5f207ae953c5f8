/*
 * Immutable notice that a user is typing in a room, stamped with the wall-clock time when it was
 * made. The stamp is part of equality and hashing, so two indicators for the same user and room
 * are equal only if created in the same millisecond.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

public final class TypingIndicator {
    public final String userId;
    public final String displayName;
    public final String roomId;
    /**
     * Set from System.currentTimeMillis before the constructor body runs. Callers cannot supply
     * it, so an indicator cannot be rebuilt with an earlier time.
     */
    public final long timestamp = System.currentTimeMillis();

    public TypingIndicator(String userId, String displayName, String roomId) {
        this.userId = userId;
        this.displayName = displayName;
        this.roomId = roomId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypingIndicator)) {
            return false;
        }
        TypingIndicator typingIndicator = (TypingIndicator)other;
        if (!Intrinsics.areEqual(this.userId, typingIndicator.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, typingIndicator.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roomId, typingIndicator.roomId)) {
            return false;
        }
        if (this.timestamp != typingIndicator.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All three strings must be non-null. The creation time is folded in last, so otherwise
        // identical indicators made at different moments usually hash differently.
        int result = this.userId.hashCode() * 31;
        result = (this.displayName.hashCode() + result) * 31;
        result = (this.roomId.hashCode() + result) * 31;
        return Long.hashCode(this.timestamp) + result;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("TypingIndicator(userId=").append(this.userId).append(", displayName=").append(this.displayName)
                .append(", roomId=").append(this.roomId).append(", timestamp=");
        return append.append(this.timestamp).append(")").toString();
    }
}
