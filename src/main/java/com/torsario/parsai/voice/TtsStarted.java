/*
 * TtsEvent2 subtype carrying the text it refers to. Equality and hashing depend only on that text.
 */
package com.torsario.parsai.voice;

import java.util.Objects;

public final class TtsStarted extends TtsEvent2 {

    public final String text;

    public TtsStarted(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TtsStarted) {
            // Equality uses only the text, so two starts with the same text are interchangeable as
            // map keys.
            return Objects.equals(this.text, ((TtsStarted) obj).text);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "TtsStarted(text=" + this.text + ")";
    }
}
