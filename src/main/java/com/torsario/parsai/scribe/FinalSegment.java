/*
 * ScribeBase event that wraps one finished TranscriptionSegment. Equality and hashing delegate to
 * the segment, which must be non-null.
 */
package com.torsario.parsai.scribe;

/**
 * A completed transcript segment.
 */
public final class FinalSegment extends ScribeBase {
    public final TranscriptionSegment segment;

    public FinalSegment(TranscriptionSegment segment) {
        this.segment = segment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FinalSegment)) return false;
        FinalSegment that = (FinalSegment) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.segment, that.segment);
    }

    @Override
    public int hashCode() {
        return segment.hashCode();
    }

    @Override
    public String toString() {
        // The text form uses the short label Final instead of the class name.
        return "Final(segment=" + segment + ")";
    }
}
