/*
 * Wraps one text value as a TtsEvent of its own type. Equality, hashing and the
 * PartialResult(text=...) string all derive from that field. The instanceof check means a
 * FinalResult with the same text is never equal to it.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class PartialResult extends TtsEvent {

    public final String text;

    public PartialResult(String str) {
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartialResult)) {
            return false;
        }
        PartialResult other = (PartialResult) obj;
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
        return new StringBuilder("PartialResult(text=").append(this.text).append(")").toString();
    }
}
