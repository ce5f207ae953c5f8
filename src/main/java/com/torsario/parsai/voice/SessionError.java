/*
 * SessionState subtype carrying an error message. Equality and hash come from the message alone.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class SessionError extends SessionState {
    public final String message;

    public SessionError(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionError)) {
            return false;
        }
        SessionError that = (SessionError) obj;
        return Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        // Message "x" prints as Error(message=x), the same text that ErrorEvent and ErrorResponse
        // produce.
        return new StringBuilder("Error(message=").append(this.message).append(")").toString();
    }
}
