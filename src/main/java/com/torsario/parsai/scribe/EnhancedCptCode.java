/*
 * Immutable, richer code record. The constructor takes the code, the two descriptions, the
 * category and the confidence, and it fixes the three RVU values at zero and the modifier list at
 * Kotlin's shared empty list. Those four fields can never differ between instances, so in practice
 * equality and hashing depend only on the five constructor arguments, even though every field is
 * still compared. equals tolerates null Strings through areEqual, but hashCode needs them to be
 * non-null.
 */
package com.torsario.parsai.scribe;

import java.util.List;

import kotlin.collections.EmptyList;

public final class EnhancedCptCode {
    public final String code;
    public final String description;
    public final String longDescription;
    public final String category;
    public final float confidence;
    public final float rvuWork;
    public final float rvuPractice;
    public final float rvuMalpractice;
    /**
     * Raw List type, so no element type is enforced.
     */
    public final List modifiers;

    public EnhancedCptCode(String code, String description, String longDescription, String category, float confidence) {
        // EmptyList.INSTANCE is one shared immutable empty list, so every instance references the
        // same object.
        final List emptyList = EmptyList.INSTANCE;
        this.code = code;
        this.description = description;
        this.longDescription = longDescription;
        this.category = category;
        this.confidence = confidence;
        this.rvuWork = 0.0f;
        this.rvuPractice = 0.0f;
        this.rvuMalpractice = 0.0f;
        this.modifiers = emptyList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnhancedCptCode)) return false;
        EnhancedCptCode that = (EnhancedCptCode) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, that.code)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, that.description)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.longDescription, that.longDescription)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.category, that.category)) return false;
        // Float.compare keeps NaN equal to itself and tells 0.0f apart from -0.0f, which matches
        // Float.hashCode.
        if (Float.compare(this.confidence, that.confidence) != 0) return false;
        if (Float.compare(this.rvuWork, that.rvuWork) != 0) return false;
        if (Float.compare(this.rvuPractice, that.rvuPractice) != 0) return false;
        if (Float.compare(this.rvuMalpractice, that.rvuMalpractice) != 0) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.modifiers, that.modifiers);
    }

    @Override
    public int hashCode() {
        int result = code.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + longDescription.hashCode();
        result = 31 * result + category.hashCode();
        result = 31 * result + Float.hashCode(confidence);
        result = 31 * result + Float.hashCode(rvuWork);
        result = 31 * result + Float.hashCode(rvuPractice);
        result = 31 * result + Float.hashCode(rvuMalpractice);
        return 31 * result + modifiers.hashCode();
    }

    @Override
    public String toString() {
        return "EnhancedCptCode(code=" + code + ", description=" + description + ", longDescription=" + longDescription + ", category=" + category + ", confidence=" + confidence + ", rvuWork=" + rvuWork + ", rvuPractice=" + rvuPractice + ", rvuMalpractice=" + rvuMalpractice + ", modifiers=" + modifiers + ")";
    }
}
