/*
 * Immutable record that one user read one message at a given timestamp. It is compared and hashed
 * by message id, user id, display name and timestamp together.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

public final class ReadReceipt {
    public final String messageId;
    public final String userId;
    public final String displayName;
    /**
     * The timestamp is part of equality, so the same user reading the same message at two
     * different timestamps gives two unequal receipts.
     */
    public final long timestamp;

    public ReadReceipt(String messageId, String userId, String displayName, long timestamp) {
        this.messageId = messageId;
        this.userId = userId;
        this.displayName = displayName;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadReceipt)) {
            return false;
        }
        ReadReceipt readReceipt = (ReadReceipt)other;
        if (!Intrinsics.areEqual(this.messageId, readReceipt.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, readReceipt.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, readReceipt.displayName)) {
            return false;
        }
        if (this.timestamp != readReceipt.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three strings and the timestamp with the multiplier 31, and all three
        // strings must be non-null. Long.hashCode XORs the timestamp's high and low 32-bit halves
        // before the final add.
        int result = this.messageId.hashCode() * 31;
        result = (this.userId.hashCode() + result) * 31;
        result = (this.displayName.hashCode() + result) * 31;
        return Long.hashCode(this.timestamp) + result;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("ReadReceipt(messageId=").append(this.messageId).append(", userId=").append(this.userId)
                .append(", displayName=").append(this.displayName).append(", timestamp=");
        return append.append(this.timestamp).append(")").toString();
    }
}
