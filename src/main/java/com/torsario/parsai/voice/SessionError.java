package com.torsario.parsai.voice;

import a0.CompositeKeyUpdater;
import f2.Equality;

/**
 * A SessionState carrying a message. It prints as "Error(...)", exactly as ErrorEvent and
 * ErrorResponse do, so toString alone cannot tell them apart.
 */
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
        return Equality.areEqual(this.message, that.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return CompositeKeyUpdater.buildWithString(new StringBuilder("Error(message="), this.message, ")");
    }
}
