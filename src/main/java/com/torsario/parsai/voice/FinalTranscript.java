/*
 * TtsEvent2 subtype wrapping one TranscriptResult. Equality, hash and printed text all come from
 * that result.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class FinalTranscript extends TtsEvent2 {
    public final TranscriptResult result;

    public FinalTranscript(TranscriptResult result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinalTranscript)) {
            return false;
        }
        FinalTranscript that = (FinalTranscript) obj;
        // Null-safe comparison through Intrinsics.areEqual, so two wrappers match exactly when
        // their results are equal.
        return Intrinsics.areEqual(this.result, that.result);
    }

    @Override
    public int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public String toString() {
        return "FinalTranscript(result=" + this.result + ")";
    }
}
