/*
 * Carries one float reading as a TtsEvent. Equality uses Float.compare, so NaN equals NaN and 0.0f
 * differs from -0.0f, unlike ==; Float.hashCode follows the same rule.
 */
package com.torsario.parsai.voice;

public final class RmsChanged extends TtsEvent {

    public final float rms;

    public RmsChanged(float f) {
        this.rms = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RmsChanged)) {
            return false;
        }
        RmsChanged other = (RmsChanged) obj;
        return Float.compare(this.rms, other.rms) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.rms);
    }

    @Override
    public final String toString() {
        return "RmsChanged(rms=" + this.rms + ")";
    }
}
