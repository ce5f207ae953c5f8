/*
 * Immutable event that carries a single float level. It is a VoiceEvent2 subtype, and equality,
 * hashing and printing all use that level.
 */
package com.torsario.parsai.voice;

public final class AudioLevel extends VoiceEvent2 {
    public final float level;

    public AudioLevel(float f) {
        this.level = f;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioLevel)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // bit-based boxed hash below.
        return Float.compare(this.level, ((AudioLevel) obj).level) == 0;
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
