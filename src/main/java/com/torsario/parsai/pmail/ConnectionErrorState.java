/*
 * Represents a failed connection as a ConnectionState carrying one message, compared by value.
 * equals and hashCode depend on the message alone, so two instances with the same text are equal
 * and hash alike. toString prints Error(message=...).
 */
package com.torsario.parsai.pmail;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionErrorState extends ConnectionState {
    public final String message;

    public ConnectionErrorState(final String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionErrorState)) {
            return false;
        }
        final ConnectionErrorState that = (ConnectionErrorState) other;
        // Intrinsics.areEqual also counts two null messages as equal.
        if (!Intrinsics.areEqual(message, that.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + message + ")";
    }
}
