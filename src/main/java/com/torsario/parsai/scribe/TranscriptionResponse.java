/*
 * Immutable value for one session's transcription result: full text, its segments, the detected
 * language, a confidence score and the processing time in milliseconds. equals, hashCode and
 * toString all walk the six fields in declaration order. Two responses match only when every field
 * matches.
 */
package com.torsario.parsai.scribe;


import java.util.ArrayList;
import java.util.List;

public final class TranscriptionResponse {
    public final String sessionId;
    public final String transcription;
    public final List<EnhancedTranscriptionSegment> segments;
    public final String language;
    public final float confidence;
    public final long processingTimeMs;

    /**
     * The segments ArrayList is kept by reference as passed in.
     */
    public TranscriptionResponse(String sessionId, String transcription, ArrayList<EnhancedTranscriptionSegment> segments, String language, float confidence, long processingTimeMs) {
        this.sessionId = sessionId;
        this.transcription = transcription;
        this.segments = segments;
        this.language = language;
        this.confidence = confidence;
        this.processingTimeMs = processingTimeMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranscriptionResponse)) {
            return false;
        }
        TranscriptionResponse transcriptionResponse = (TranscriptionResponse) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sessionId, transcriptionResponse.sessionId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.transcription, transcriptionResponse.transcription)) {
            return false;
        }
        // List equality compares element by element, so two responses with the same segments in a
        // different order are not equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.segments, transcriptionResponse.segments)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.language, transcriptionResponse.language)) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // stays consistent with Float.hashCode below.
        if (Float.compare(this.confidence, transcriptionResponse.confidence) != 0) {
            return false;
        }
        return this.processingTimeMs == transcriptionResponse.processingTimeMs;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain starting from sessionId: with the running result r and the
        // next field's hash h, each step is r*31 + h. For example, a sessionId hash of 1 with
        // every other hash 0 gives 31^5 = 28629151.
        return Long.hashCode(this.processingTimeMs) + (Float.hashCode(this.confidence) + (((this.language).hashCode() + (((this.segments).hashCode() + (((this.transcription).hashCode() + (this.sessionId.hashCode() * 31)) * 31)) * 31)) * 31)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TranscriptionResponse(sessionId=");
        sb.append(this.sessionId);
        sb.append(", transcription=");
        sb.append(this.transcription);
        sb.append(", segments=");
        // Segments print through the list's own toString, so each element appears in its
        // TranscriptionSegment(...) form.
        sb.append(this.segments);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", processingTimeMs=");
        return sb.append(this.processingTimeMs).append(")").toString();
    }
}
