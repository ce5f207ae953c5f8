/*
 * Immutable value that holds a code, its description and a confidence score, with field-by-field
 * equality, hashing and text form; hashCode needs both Strings to be non-null.
 */
package com.torsario.parsai.scribe;

// ─── CPT Code ─────────────────────────────────────────────────────────────────
public final class CptCode {
    public final String code;
    public final String description;
    public final float  confidence;

    /**
     * The argument order differs from the fields: confidence is passed first here but is stored
     * and printed last.
     */
    public CptCode(float confidence, String code, String description) {
        this.code        = code;
        this.description = description;
        this.confidence  = confidence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CptCode)) return false;
        CptCode that = (CptCode) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, that.code)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, that.description)) return false;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        // This keeps equals consistent with Float.hashCode.
        return Float.compare(this.confidence, that.confidence) == 0;
    }

    @Override
    public int hashCode() {
        int result = code.hashCode();
        result = 31 * result + description.hashCode();
        return 31 * result + Float.hashCode(confidence);
    }

    @Override
    public String toString() {
        return "CptCode(code=" + code + ", description=" + description + ", confidence=" + confidence + ")";
    }
}
