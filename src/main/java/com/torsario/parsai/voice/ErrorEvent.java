package com.torsario.parsai.voice;

import a0.CompositeKeyUpdater;
import f2.Equality;

/**
 * A VoiceEvent carrying an error message. Equality and hashing depend only on message, which
 * hashCode dereferences directly.
 */
public final class ErrorEvent extends VoiceEvent {
    public final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorEvent)) {
            return false;
        }
        ErrorEvent that = (ErrorEvent) obj;
        return Equality.areEqual(this.message, that.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        // Prints as "Error", the same label SessionError and ErrorResponse use.
        return CompositeKeyUpdater.buildWithString(new StringBuilder("Error(message="), this.message, ")");
    }
}
