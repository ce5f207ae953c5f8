/*
 * Immutable value for one suggested diagnosis code, holding its code, description, confidence
 * score and primary flag. The WebSocket listener builds one per entry of a codes_suggested
 * message, and equality and hashing cover all four fields so instances compare by value.
 */
package com.torsario.parsai.scribe;

public final class IcdCode {
    public final String code;
    public final String description;
    public final float confidence;
    public final boolean isPrimary;

    public IcdCode(String str, String str2, float f7, boolean z8) {
        this.code = str;
        this.description = str2;
        this.confidence = f7;
        this.isPrimary = z8;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IcdCode)) {
            return false;
        }
        IcdCode icdCode = (IcdCode) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode in hashCode below.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.code, icdCode.code) && kotlin.jvm.internal.Intrinsics.areEqual(this.description, icdCode.description) && Float.compare(this.confidence, icdCode.confidence) == 0 && this.isPrimary == icdCode.isPrimary;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isPrimary) + (Float.hashCode(this.confidence) + (this.description.hashCode() + this.code.hashCode() * 31) * 31) * 31;
    }

    public final String toString() {
        return "IcdCode(code=" + this.code + ", description=" + this.description + ", confidence=" + this.confidence + ", isPrimary=" + this.isPrimary + ")";
    }
}
