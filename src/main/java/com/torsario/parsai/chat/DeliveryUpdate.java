/*
 * Chat event that pairs a message id with a DeliveryStatus. Equality covers both fields, so two
 * updates for the same message and status compare equal.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryUpdate extends ChatEvent {
    public final String messageId;
    public final DeliveryStatus status;

    public DeliveryUpdate(String messageId, DeliveryStatus status) {
        this.messageId = messageId;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeliveryUpdate)) {
            return false;
        }
        DeliveryUpdate deliveryUpdate = (DeliveryUpdate)other;
        if (!Intrinsics.areEqual(this.messageId, deliveryUpdate.messageId)) {
            return false;
        }
        // The status is compared by reference, which is exact for enum constants.
        if (this.status != deliveryUpdate.status) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31*messageId.hashCode() + status.hashCode(), so messageId and status must be
        // non-null here, although equals accepts nulls through Intrinsics.areEqual. Enum hashes
        // are identity hashes, so the result stays the same only within one JVM run and should not
        // be stored.
        int n = this.messageId.hashCode() * 31;
        return this.status.hashCode() + n;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("DeliveryUpdate(messageId=");
        append.append(this.messageId).append(", status=").append(this.status).append(")");
        return append.toString();
    }
}
