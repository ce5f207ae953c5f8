/*
 * TtsEvent2 subtype wrapping one ScribeTranscript. Equality, hash and printed text are all
 * delegated to that transcript.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class ScribeTranscriptReceived extends TtsEvent2 {

    public final ScribeTranscript transcript;

    public ScribeTranscriptReceived(ScribeTranscript transcript) {
        this.transcript = transcript;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScribeTranscriptReceived)) {
            return false;
        }
        ScribeTranscriptReceived that = (ScribeTranscriptReceived) obj;
        // Null-safe comparison through Intrinsics.areEqual; wrappers match when their transcripts
        // are equal by ScribeTranscript's own equals.
        return Intrinsics.areEqual(this.transcript, that.transcript);
    }

    @Override
    public int hashCode() {
        return this.transcript.hashCode();
    }

    @Override
    public String toString() {
        return "ScribeTranscriptReceived(transcript=" + this.transcript + ")";
    }
}
