/*
 * ScribeBase event for interim transcript text tagged with a Speaker. Two events are equal when
 * their texts match and the speaker is the same object.
 */
package com.torsario.parsai.scribe;

/**
 * A partial/interim transcript segment (not yet finalized).
 */
public final class PartialTranscript extends ScribeBase {
    public final String text;
    public final Speaker speaker;

    public PartialTranscript(String text, Speaker speaker) {
        this.text = text;
        this.speaker = speaker;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PartialTranscript)) return false;
        PartialTranscript that = (PartialTranscript) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text) &&
                this.speaker == that.speaker;
    }

    @Override
    public int hashCode() {
        int result = text.hashCode();
        // Both text and speaker are dereferenced, so neither may be null when hashing.
        return 31 * result + speaker.hashCode();
    }

    @Override
    public String toString() {
        return "Partial(text=" + text + ", speaker=" + speaker + ")";
    }
}
