/*
 * Chat event that wraps a single ChatMessage flagged as urgent. equals, hashCode and toString
 * delegate to that message, so two alerts for equal messages are equal.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

public final class UrgentAlert extends ChatEvent {
    public final ChatMessage message;

    public UrgentAlert(ChatMessage message) {
        super();
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UrgentAlert)) {
            return false;
        }
        UrgentAlert urgentAlert = (UrgentAlert)other;
        if (!Intrinsics.areEqual(this.message, urgentAlert.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns the wrapped message's hash unchanged, which requires message to be non-null.
        int n = this.message.hashCode();
        return n;
    }

    @Override
    public final String toString() {
        return "UrgentAlert(message=" + this.message + ")";
    }
}
