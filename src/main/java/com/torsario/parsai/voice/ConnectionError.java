/*
 * TtsEvent2 subtype reporting a connection failure as a message string. Two instances are equal
 * when their messages are equal.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionError extends TtsEvent2 {
    public final String message;

    public ConnectionError(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionError)) {
            return false;
        }
        ConnectionError that = (ConnectionError) obj;
        return Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        // A message of "timeout" prints as ConnectionError(message=timeout).
        return new StringBuilder("ConnectionError(message=").append(this.message).append(")").toString();
    }
}
