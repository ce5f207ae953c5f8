/*
 * TtsEvent2 subtype carrying interim transcript text. Two instances are equal when their text
 * strings are equal.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class PartialTranscript extends TtsEvent2 {
    public final String text;

    public PartialTranscript(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartialTranscript)) {
            return false;
        }
        PartialTranscript that = (PartialTranscript) obj;
        return Intrinsics.areEqual(this.text, that.text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        // Text "hel" prints as PartialTranscript(text=hel).
        return new StringBuilder("PartialTranscript(text=").append(this.text).append(")").toString();
    }
}
