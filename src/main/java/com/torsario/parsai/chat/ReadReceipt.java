package com.torsario.parsai.chat;

import textutil.TextUtil;
import util.Equality;

/**
 * Records that one user read one message at a given time; the timestamp is part of identity.
 */
public final class ReadReceipt {
    public final String messageId;
    public final String userId;
    public final String displayName;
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
        if (!Equality.areEqual(this.messageId, readReceipt.messageId)) {
            return false;
        }
        if (!Equality.areEqual(this.userId, readReceipt.userId)) {
            return false;
        }
        if (!Equality.areEqual(this.displayName, readReceipt.displayName)) {
            return false;
        }
        // Receipts for the same message and user but different timestamps are not equal, so
        // deduplicating by equals keeps both.
        if (this.timestamp != readReceipt.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // messageId is dereferenced without a null check, so hashing throws if it is null.
        int result = this.messageId.hashCode() * 31;
        result = androidx.compose.animation.a.h(this.userId, result, 31);
        result = androidx.compose.animation.a.h(this.displayName, result, 31);
        return Long.hashCode(this.timestamp) + result;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("ReadReceipt(messageId=").append(this.messageId).append(", userId=").append(this.userId)
                .append(", displayName=").append(this.displayName).append(", timestamp=");
        return TextUtil.appendLongAndFinish(append, this.timestamp, ")");
    }
}
