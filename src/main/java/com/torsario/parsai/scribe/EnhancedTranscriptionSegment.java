/*
 * Holds one immutable stretch of transcript: the EnhancedSpeaker, the text, start and end times,
 * and two confidence scores, one for the words and one for the speaker. language, isEdited and
 * originalText are fixed by their initializers to "en", false and null. The constructor cannot set
 * them, so no two instances differ in them and they never change the outcome of equals. equals,
 * hashCode and toString cover all ten fields in the same order.
 */
package com.torsario.parsai.scribe;


// ============================================================================
// Support Models
// ============================================================================

public final class EnhancedTranscriptionSegment {
    public final String segmentId;
    public final EnhancedSpeaker speaker;
    public final String text;
    public final long startTimeMs;
    public final long endTimeMs;
    public final float confidence;
    public final float speakerConfidence;
    public final String language = "en";
    public final boolean isEdited = false;
    public final String originalText = null;

    /**
     * Stores values as given. It makes no check that endTimeMs is at least startTimeMs or that the
     * confidences lie in any range.
     */
    public EnhancedTranscriptionSegment(String segmentId, EnhancedSpeaker speaker, String text, long startTimeMs, long endTimeMs, float confidence, float speakerConfidence) {
        super();
        this.segmentId = segmentId;
        this.speaker = speaker;
        this.text = text;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.confidence = confidence;
        this.speakerConfidence = speakerConfidence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EnhancedTranscriptionSegment)) return false;
        EnhancedTranscriptionSegment other = (EnhancedTranscriptionSegment) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.segmentId, other.segmentId)) return false;
        if (this.speaker != other.speaker) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, other.text)) return false;
        if (this.startTimeMs != other.startTimeMs) return false;
        if (this.endTimeMs != other.endTimeMs) return false;
        // Float.compare counts NaN as equal to NaN and separates 0.0f from -0.0f. This keeps
        // equals consistent with Float.hashCode below.
        if (Float.compare(this.confidence, other.confidence) != 0) return false;
        if (Float.compare(this.speakerConfidence, other.speakerConfidence) != 0) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.language, other.language)) return false;
        if (this.isEdited != other.isEdited) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.originalText, other.originalText)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // segmentId, speaker and text are hashed without null checks and must be non-null.
        // originalText, always null, contributes 0 to the last term.
        int _hash = this.segmentId.hashCode() * 31;
        _hash = (this.speaker.hashCode() + _hash) * 31;
        _hash = ((this.text).hashCode() + (_hash)) * 31;
        _hash = (Long.hashCode(this.startTimeMs) + (_hash)) * 31;
        _hash = (Long.hashCode(this.endTimeMs) + (_hash)) * 31;
        _hash = (Float.hashCode(this.confidence) + (_hash)) * 31;
        _hash = (Float.hashCode(this.speakerConfidence) + (_hash)) * 31;
        _hash = ((this.language).hashCode() + (_hash)) * 31;
        _hash = (Boolean.hashCode(this.isEdited) + (_hash)) * 31;
        return _hash + (this.originalText == null ? 0 : this.originalText.hashCode());
    }

    @Override
    public final String toString() {
        // Prints segmentId under the label id.
        StringBuilder sb = new StringBuilder("EnhancedTranscriptionSegment(id=");
        sb.append(this.segmentId).append(", speaker=").append(this.speaker).append(", text=");
        sb.append(this.text).append(", startTimeMs=").append(this.startTimeMs).append(", endTimeMs=");
        sb.append(this.endTimeMs).append(", confidence=").append(this.confidence).append(", speakerConfidence=");
        sb.append(this.speakerConfidence).append(", language=").append(this.language).append(", isEdited=");
        sb.append(this.isEdited).append(", originalText=").append(this.originalText).append(")");
        return sb.toString();
    }
}
