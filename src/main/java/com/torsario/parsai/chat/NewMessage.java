/*
 * Chat event that wraps a single ChatMessage. equals, hashCode and toString delegate to the
 * wrapped message, so the event's identity is the message's value.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

public final class NewMessage extends ChatEvent {
    public final ChatMessage message;

    public NewMessage(ChatMessage message) {
        super();
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewMessage)) {
            return false;
        }
        NewMessage newMessage = (NewMessage)other;
        if (!Intrinsics.areEqual(this.message, newMessage.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the message hash directly, so it matches the hash of the ChatMessage itself.
        // message must be non-null.
        int n = this.message.hashCode();
        return n;
    }

    @Override
    public final String toString() {
        return "NewMessage(message=" + this.message + ")";
    }
}
