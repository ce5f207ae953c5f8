/*
 * Immutable result of a transcription. It holds the text, a confidence, a final flag, the
 * language, the duration in milliseconds and a list of words. The constructor stores the words
 * list reference without copying it, so later changes to that list show through this object.
 * Equality compares every field, with words compared by List.equals. Hashing folds the same six
 * fields in declaration order.
 */
package com.torsario.parsai.voice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TranscriptResult {

    public final String text;

    public final float confidence;

    public final boolean isFinal;
    public final String language;
    public final long durationMs;
    public final List words;

    /**
     * The parameter is an ArrayList but is kept as the List field by reference; the elements are
     * untyped here.
     */
    public TranscriptResult(String text, float confidence, boolean isFinal, String language, long durationMs, ArrayList words) {
        this.text = text;
        this.confidence = confidence;
        this.isFinal = isFinal;
        this.language = language;
        this.durationMs = durationMs;
        this.words = words;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TranscriptResult) {
            TranscriptResult transcriptResult = (TranscriptResult) obj;
            // Float.compare on confidence treats NaN as equal to itself and 0.0f as different from
            // -0.0f, keeping equals consistent with Float.hashCode.
            return Objects.equals(this.text, transcriptResult.text) && Float.compare(this.confidence, transcriptResult.confidence) == 0 && this.isFinal == transcriptResult.isFinal && Objects.equals(this.language, transcriptResult.language) && this.durationMs == transcriptResult.durationMs && Objects.equals(this.words, transcriptResult.words);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts the fold with text and confidence, then adds isFinal, language, durationMs and
        // words, multiplying by 31 at each step.
        int hash = (Float.hashCode(this.confidence) + this.text.hashCode() * 31) * 31;
        return this.words.hashCode() + (Long.hashCode(this.durationMs) + (this.language.hashCode() + (Boolean.hashCode(this.isFinal) + hash) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TranscriptResult(text=");
        sb.append(this.text);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", isFinal=");
        sb.append(this.isFinal);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", words=");
        sb.append(this.words);
        sb.append(")");
        return sb.toString();
    }
}
