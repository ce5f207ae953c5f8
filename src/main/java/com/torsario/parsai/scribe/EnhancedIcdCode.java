/*
 * Immutable diagnosis-code record that holds descriptions, a category, a confidence and primary
 * and rule-out flags. Chapter and the manifestation-code list are fixed by the constructor rather
 * than passed in. Because those two fields are the same for every instance, equality and hashing
 * can differ only through the seven constructor arguments. equals tolerates null Strings through
 * areEqual, but hashCode dereferences each String field, so they must be non-null.
 */
package com.torsario.parsai.scribe;

import java.util.List;

import kotlin.collections.EmptyList;

public final class EnhancedIcdCode {
    public final String code;
    public final String description;
    public final String longDescription;
    public final String category;
    public final float confidence;
    public final boolean isPrimary;
    public final boolean isRuleOut;
    public final String chapter;
    /**
     * Raw List type; as constructed it is always the shared Kotlin empty list.
     */
    public final List manifestationCodes;

    public EnhancedIcdCode(String code, String description, String longDescription, String category, float confidence, boolean isPrimary, boolean isRuleOut) {
        final List emptyList = EmptyList.INSTANCE;
        this.code = code;
        this.description = description;
        this.longDescription = longDescription;
        this.category = category;
        this.confidence = confidence;
        this.isPrimary = isPrimary;
        this.isRuleOut = isRuleOut;
        // Set to a constant, so no constructor argument can change it.
        this.chapter = "";
        this.manifestationCodes = emptyList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnhancedIcdCode)) return false;
        EnhancedIcdCode that = (EnhancedIcdCode) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, that.code)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, that.description)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.longDescription, that.longDescription)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.category, that.category)) return false;
        if (Float.compare(this.confidence, that.confidence) != 0) return false;
        if (this.isPrimary != that.isPrimary) return false;
        if (this.isRuleOut != that.isRuleOut) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chapter, that.chapter)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.manifestationCodes, that.manifestationCodes);
    }

    @Override
    public int hashCode() {
        int result = code.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + longDescription.hashCode();
        result = 31 * result + category.hashCode();
        result = 31 * result + Float.hashCode(confidence);
        // Boolean.hashCode gives 1231 for true and 1237 for false. Adding it before or after 31 *
        // result gives the same sum, so this matches the pattern used for the other fields.
        result = Boolean.hashCode(isPrimary) + 31 * result;
        result = Boolean.hashCode(isRuleOut) + 31 * result;
        result = 31 * result + chapter.hashCode();
        return 31 * result + manifestationCodes.hashCode();
    }

    @Override
    public String toString() {
        return "EnhancedIcdCode(code=" + code + ", description=" + description + ", longDescription=" + longDescription + ", category=" + category + ", confidence=" + confidence + ", isPrimary=" + isPrimary + ", isRuleOut=" + isRuleOut + ", chapter=" + chapter + ", manifestationCodes=" + manifestationCodes + ")";
    }
}
