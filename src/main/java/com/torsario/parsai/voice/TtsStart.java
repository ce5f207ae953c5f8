/*
 * TtsEvent subtype carrying the text to be spoken. Instances are equal when their text strings are
 * equal.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class TtsStart extends TtsEvent {
    public final String text;

    public TtsStart(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtsStart)) {
            return false;
        }
        TtsStart that = (TtsStart) obj;
        return Intrinsics.areEqual(this.text, that.text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        // Text "hi" prints as TtsStart(text=hi).
        return new StringBuilder("TtsStart(text=").append(this.text).append(")").toString();
    }
}
