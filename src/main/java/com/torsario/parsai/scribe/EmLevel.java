/*
 * Immutable value that describes an evaluation level: a code, a numeric level, a description, a
 * complexity label, a time in minutes and a confidence. Equality compares all six fields, and
 * hashCode combines them with the multiply-by-31 scheme so that equal objects hash equally.
 */
package com.torsario.parsai.scribe;

// ─── Data classes ─────────────────────────────────────────────────────────────
public final class EmLevel {
    public final String code;
    public final int    level;
    public final String description;
    public final String mdmComplexity;
    public final int    timeMinutes;
    public final float  confidence;

    /**
     * No range checks are made, so level, timeMinutes and confidence are stored as given. Each
     * String argument should be non-null, because hashCode dereferences every one of them.
     */
    public EmLevel(String code, int level, String description,
                   String mdmComplexity, int timeMinutes, float confidence) {
        this.code          = code;
        this.level         = level;
        this.description   = description;
        this.mdmComplexity = mdmComplexity;
        this.timeMinutes   = timeMinutes;
        this.confidence    = confidence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmLevel)) return false;
        EmLevel that = (EmLevel) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, that.code)) return false;
        if (this.level != that.level) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, that.description)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.mdmComplexity, that.mdmComplexity)) return false;
        if (this.timeMinutes != that.timeMinutes) return false;
        return Float.compare(this.confidence, that.confidence) == 0;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order and ints enter directly. For example, level 3
        // adds 3 after the running result has been multiplied by 31.
        int result = code.hashCode();
        result = 31 * result + level;
        result = 31 * result + description.hashCode();
        result = 31 * result + mdmComplexity.hashCode();
        result = 31 * result + timeMinutes;
        return 31 * result + Float.hashCode(confidence);
    }

    @Override
    public String toString() {
        return "EmLevel(code=" + code + ", level=" + level + ", description=" + description + ", mdmComplexity=" + mdmComplexity + ", timeMinutes=" + timeMinutes + ", confidence=" + confidence + ")";
    }
}
