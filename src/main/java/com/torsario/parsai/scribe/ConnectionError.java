/*
 * Connection-status variant that carries a failure message. Two instances are equal when their
 * messages are equal, and the message must be non-null because hashCode dereferences it.
 */
package com.torsario.parsai.scribe;

public final class ConnectionError extends ConnectionStatus {
    public final String message;

    public ConnectionError(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectionError)) return false;
        ConnectionError that = (ConnectionError) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        // Prints with the label Error instead of the class name, which is the same text form
        // ScribeError uses.
        return new StringBuilder("Error(message=").append(message).append(")").toString();
    }
}
