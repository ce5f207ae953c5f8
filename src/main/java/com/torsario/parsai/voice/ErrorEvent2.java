/*
 * Immutable event holding one error message, compared by message content and printed as
 * TranscriptionError(message=...).
 */
package com.torsario.parsai.voice;

import java.util.Objects;

/** Transcription error. */
public final class ErrorEvent2 extends TtsEvent2 {
    public final String message;

    public ErrorEvent2(String str) {
        this.message = str;
    }

    public boolean equals(Object other) {
        // Equal when the other object is also an ErrorEvent2 with a matching message;
        // Objects.equals lets two null messages compare equal.
        return this == other || (other instanceof ErrorEvent2 && Objects.equals(this.message, ((ErrorEvent2) other).message));
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return "TranscriptionError(message=" + this.message + ")";
    }
}
