package com.torsario.parsai.voice;

import a0.CompositeKeyUpdater;
import f2.Equality;

/**
 * Reports the detected wake word. Equality and hash depend only on word, which hashCode
 * dereferences directly.
 */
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
        return Equality.areEqual(this.word, that.word);
    }

    @Override
    public int hashCode() {
        return this.word.hashCode();
    }

    @Override
    public String toString() {
        return CompositeKeyUpdater.buildWithString(new StringBuilder("WakeWordDetected(word="), this.word, ")");
    }
}
