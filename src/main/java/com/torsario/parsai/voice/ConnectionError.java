package com.torsario.parsai.voice;

import a0.CompositeKeyUpdater;
import f2.Equality;

/**
 * A TtsEvent2 carrying a connection failure message. Equality and hash use only message, which
 * hashCode requires to be non-null.
 */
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
        return Equality.areEqual(this.message, that.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return CompositeKeyUpdater.buildWithString(new StringBuilder("ConnectionError(message="), this.message, ")");
    }
}
