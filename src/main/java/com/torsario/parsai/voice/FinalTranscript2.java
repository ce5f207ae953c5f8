/*
 * Immutable recognizer transcript event that pairs the recognized text with a flag for whether it
 * is final; equality, hashing and printing use both fields.
 */
package com.torsario.parsai.voice;

import java.util.Objects;

/** Transcript from the speech recognizer. */
public final class FinalTranscript2 extends VoiceEvent2 {
    public final String text;
    public final boolean isFinal;

    public FinalTranscript2(String text, boolean isFinal) {
        this.text = text;
        this.isFinal = isFinal;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinalTranscript2)) {
            return false;
        }
        FinalTranscript2 finalTranscript = (FinalTranscript2) other;
        return Objects.equals(this.text, finalTranscript.text) && this.isFinal == finalTranscript.isFinal;
    }

    public int hashCode() {
        // The hash is the text hash times 31 plus the flag's hash; Boolean.hashCode gives 1231 for
        // true, so a text hash of 10 yields 310 + 1231 = 1541.
        return Boolean.hashCode(this.isFinal) + (this.text.hashCode() * 31);
    }

    public String toString() {
        return "Transcript(text=" + this.text + ", isFinal=" + this.isFinal + ")";
    }
}
