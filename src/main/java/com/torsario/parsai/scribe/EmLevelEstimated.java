/*
 * Value extending ScribeBase that wraps one EmLevel and equals another exactly when the wrapped
 * levels are equal.
 */
package com.torsario.parsai.scribe;

public final class EmLevelEstimated extends ScribeBase {
    public final EmLevel emLevel;

    public EmLevelEstimated(EmLevel emLevel) {
        this.emLevel = emLevel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmLevelEstimated)) return false;

        EmLevelEstimated otherObj = (EmLevelEstimated) other;

        return kotlin.jvm.internal.Intrinsics.areEqual(emLevel, otherObj.emLevel);
    }

    @Override
    public int hashCode() {
        // Delegates to the level's own hash, so emLevel must be non-null here even though equals
        // accepts null.
        return emLevel.hashCode();
    }

    @Override
    public String toString() {
        return "EmLevelEstimated(emLevel=" + emLevel + ")";
    }
}
