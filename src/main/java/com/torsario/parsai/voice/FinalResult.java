/*
 * Wraps one text value as a TtsEvent. Equality goes through Intrinsics.areEqual on that text
 * alone, and the hash and the FinalResult(text=...) string come from the same field.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class FinalResult extends TtsEvent {

    public final String text;

    public FinalResult(String str) {
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinalResult)) {
            return false;
        }
        FinalResult other = (FinalResult) obj;
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("FinalResult(text=").append(this.text).append(")").toString();
    }
}
