/*
 * TtsEvent2 subtype carrying an error message. Two instances are equal when their messages are
 * equal, and the hash is the message's hash.
 */
package com.torsario.parsai.voice;

import java.util.Objects;

public final class TtsError extends TtsEvent2 {

    public final String message;

    public TtsError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TtsError) {
            // Equality uses only the message, so two errors with the same text are interchangeable
            // as map keys.
            return Objects.equals(this.message, ((TtsError) obj).message);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "TtsError(message=" + this.message + ")";
    }
}
