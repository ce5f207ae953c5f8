/*
 * Immutable value for one piece of scribe text. It holds the text, the speaker, a confidence and
 * the moment it was created. The constructor stamps the time itself and always marks the
 * transcript final. Equality and hashing cover all five fields.
 */
package com.torsario.parsai.voice;

import com.torsario.parsai.scribe.Speaker;

import java.util.Objects;

public final class ScribeTranscript {

    public final String text;

    public final Speaker speaker;

    public final long timestamp;
    public final float confidence;
    public final boolean isFinal;

    public ScribeTranscript(String text, Speaker speaker, float confidence) {
        // The clock is read once, at construction. So two transcripts with the same text, speaker
        // and confidence made a millisecond apart are not equal.
        long currentTimeMillis = System.currentTimeMillis();
        this.text = text;
        this.speaker = speaker;
        this.timestamp = currentTimeMillis;
        this.confidence = confidence;
        this.isFinal = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScribeTranscript)) {
            return false;
        }
        ScribeTranscript scribeTranscript = (ScribeTranscript) obj;
        // The speaker is compared by identity. Confidence uses Float.compare, so NaN equals NaN
        // and 0.0f differs from -0.0f, which matches Float.hashCode below.
        return Objects.equals(this.text, scribeTranscript.text) && this.speaker == scribeTranscript.speaker && this.timestamp == scribeTranscript.timestamp && Float.compare(this.confidence, scribeTranscript.confidence) == 0 && this.isFinal == scribeTranscript.isFinal;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals: ((((text·31 + speaker)·31 + timestamp)·31
        // + confidence)·31 + isFinal.
        return Boolean.hashCode(this.isFinal) + (Float.hashCode(this.confidence) + (Long.hashCode(this.timestamp) + (this.speaker.hashCode() + (this.text.hashCode() * 31)) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "ScribeTranscript(text=" + this.text + ", speaker=" + this.speaker + ", timestamp=" + this.timestamp + ", confidence=" + this.confidence + ", isFinal=" + this.isFinal + ")";
    }
}
