/*
 * Immutable TtsEvent2 subtype holding one float level, which it is compared, hashed and printed
 * by.
 */
package com.torsario.parsai.voice;

public final class AudioLevelUpdate extends TtsEvent2 {
    public final float level;

    public AudioLevelUpdate(float f) {
        this.level = f;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioLevelUpdate)) {
            return false;
        }
        // Float.compare makes NaN equal NaN and keeps 0.0 apart from -0.0, consistent with
        // Float.valueOf(level).hashCode.
        return Float.compare(this.level, ((AudioLevelUpdate) obj).level) == 0;
    }

    @Override
    public int hashCode() {
        return Float.valueOf(this.level).hashCode();
    }

    @Override
    public String toString() {
        return "AudioLevel(level=" + this.level + ")";
    }
}
