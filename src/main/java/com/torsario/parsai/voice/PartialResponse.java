/*
 * VoiceEvent2 subtype carrying a fragment of response text. Instances are equal when their text
 * strings are equal.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class PartialResponse extends VoiceEvent2 {
    public final String text;

    public PartialResponse(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartialResponse)) {
            return false;
        }
        PartialResponse that = (PartialResponse) obj;
        return Intrinsics.areEqual(this.text, that.text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        // Text "hel" prints as PartialResponse(text=hel).
        return new StringBuilder("PartialResponse(text=").append(this.text).append(")").toString();
    }
}
