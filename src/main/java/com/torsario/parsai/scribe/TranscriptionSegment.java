/*
 * Immutable value for one piece of transcript: text attributed to a speaker, with start and end
 * times in milliseconds and a confidence score. equals, hashCode and toString all walk the six
 * fields in the same order: id, speaker, text, start, end, confidence.
 */
package com.torsario.parsai.scribe;


public final class TranscriptionSegment {
    public final float confidence;
    public final long endTimeMs;
    public final String id;
    public final Speaker speaker;
    public final long startTimeMs;
    public final String text;

    public TranscriptionSegment(String id, Speaker speaker, String text, long startTimeMs, long endTimeMs, float confidence) {
        this.id = id;
        this.speaker = speaker;
        this.text = text;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranscriptionSegment)) {
            return false;
        }
        TranscriptionSegment transcriptionSegment = (TranscriptionSegment) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, transcriptionSegment.id)) {
            return false;
        }
        // speaker is compared by reference, not with equals.
        if (this.speaker != transcriptionSegment.speaker) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, transcriptionSegment.text)) {
            return false;
        }
        // Both times must match exactly; no tolerance is applied.
        if (this.startTimeMs != transcriptionSegment.startTimeMs) {
            return false;
        }
        if (this.endTimeMs != transcriptionSegment.endTimeMs) {
            return false;
        }
        // Float.compare makes two NaN confidences equal and keeps 0.0 and -0.0 apart, in line with
        // Float.hashCode.
        return Float.compare(this.confidence, transcriptionSegment.confidence) == 0;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode returns a non-negative value below 2^31 unchanged. For example,
        // startTimeMs 1500 adds 1500 at its step before the remaining multiplications by 31.
        return Float.hashCode(this.confidence) + (Long.hashCode(this.endTimeMs) + (Long.hashCode(this.startTimeMs) + (this.text.hashCode() + (this.speaker.hashCode() + this.id.hashCode() * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TranscriptionSegment(id=");
        sb.append(this.id);
        sb.append(", speaker=");
        sb.append(this.speaker);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", startTimeMs=");
        sb.append(this.startTimeMs);
        sb.append(", endTimeMs=");
        sb.append(this.endTimeMs);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(")");
        return sb.toString();
    }
}
