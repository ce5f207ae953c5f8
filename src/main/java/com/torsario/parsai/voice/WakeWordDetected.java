/*
 * TtsEvent subtype carrying the wake word that was detected. Instances are equal when their words
 * are equal.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class WakeWordDetected extends TtsEvent {
    public final String word;

    public WakeWordDetected(String word) {
        this.word = word;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WakeWordDetected)) {
            return false;
        }
        WakeWordDetected that = (WakeWordDetected) obj;
        return Intrinsics.areEqual(this.word, that.word);
    }

    @Override
    public int hashCode() {
        return this.word.hashCode();
    }

    @Override
    public String toString() {
        // Word "hey" prints as WakeWordDetected(word=hey).
        return new StringBuilder("WakeWordDetected(word=").append(this.word).append(")").toString();
    }
}
