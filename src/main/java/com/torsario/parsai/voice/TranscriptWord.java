/*
 * Immutable value for one recognised word with a start, an end and a confidence. Equality compares
 * all four fields, using Float.compare for the floats, and hashing folds them in the same order.
 */
package com.torsario.parsai.voice;

import java.util.Objects;

public final class TranscriptWord {

    public final String word;

    public final float start;

    public final float end;
    public final float confidence;

    public TranscriptWord(String word, float start, float end, float confidence) {
        this.word = word;
        this.start = start;
        this.end = end;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TranscriptWord) {
            TranscriptWord transcriptWord = (TranscriptWord) obj;
            // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f, matching the
            // Float.hashCode values used in hashCode.
            return Objects.equals(this.word, transcriptWord.word) && Float.compare(this.start, transcriptWord.start) == 0 && Float.compare(this.end, transcriptWord.end) == 0 && Float.compare(this.confidence, transcriptWord.confidence) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fold order: ((word·31 + start)·31 + end)·31 + confidence.
        return Float.hashCode(this.confidence) + (Float.hashCode(this.end) + (Float.hashCode(this.start) + this.word.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "TranscriptWord(word=" + this.word + ", start=" + this.start + ", end=" + this.end + ", confidence=" + this.confidence + ")";
    }
}
