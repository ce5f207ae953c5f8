/*
 * Immutable evaluation-level record with visit details, decision-making factors, a time breakdown,
 * a confidence and supporting factors. The constructor takes every value plus a defaultsMask; each
 * mask bit from 0x20 upward replaces one argument with a default, so callers can pass placeholders
 * for fields they do not supply. Equality compares all fields in order, and it treats a null
 * supportingFactors as different from an empty one. hashCode mixes the fields with the
 * multiply-by-31 scheme.
 */
package com.torsario.parsai.scribe;

import java.util.List;

import kotlin.collections.EmptyList;

// ─── Enhanced Data classes ──────────────────────────────────────────────────────

public final class EnhancedEmLevel {
    public final String code;
    public final int level;
    public final String description;
    public final String visitType;
    public final String patientType;
    public final int problemsAddressed;
    public final String dataReviewed;
    public final String riskLevel;
    public final String mdmComplexity;
    public final int totalTimeMinutes;
    public final int counselingTimeMinutes;
    public final int coordinationTimeMinutes;
    public final float confidence;
    public final List supportingFactors;

    /**
     * Bits below 0x20 are never tested, so code, level, description, visitType and patientType are
     * always stored as passed. For example, mask 0x220 zeroes problemsAddressed and
     * totalTimeMinutes and leaves supportingFactors null, while mask 0x3FE0 defaults all nine
     * optional fields.
     */
    public EnhancedEmLevel(String code, int level, String description, String visitType, String patientType, int problemsAddressed, String dataReviewed, String riskLevel, String mdmComplexity, int totalTimeMinutes, int counselingTimeMinutes, int coordinationTimeMinutes, float confidence, int defaultsMask) {
        // Bit 0x2000 sets supportingFactors to the empty list. Without that bit the field is null.
        List<Object> list = (defaultsMask & 0x2000) != 0 ? EmptyList.INSTANCE : null;
        // A default replaces the argument entirely: with bit 0x20 set, a passed problemsAddressed
        // of 4 is discarded and 0 is stored.
        int problemsAddressed2 = (defaultsMask & 0x20) != 0 ? 0 : problemsAddressed;
        // Bits 0x40, 0x80 and 0x100 substitute the empty string for dataReviewed, riskLevel and
        // mdmComplexity respectively.
        String dataReviewed2 = (defaultsMask & 0x40) != 0 ? "" : dataReviewed;
        String riskLevel2 = (defaultsMask & 0x80) != 0 ? "" : riskLevel;
        String mdmComplexity2 = (defaultsMask & 0x100) != 0 ? "" : mdmComplexity;
        int totalTimeMinutes2 = (defaultsMask & 0x200) != 0 ? 0 : totalTimeMinutes;
        int counselingTimeMinutes2 = (defaultsMask & 0x400) != 0 ? 0 : counselingTimeMinutes;
        int coordinationTimeMinutes2 = (defaultsMask & 0x800) != 0 ? 0 : coordinationTimeMinutes;
        // Bit 0x1000 yields confidence 0.0f. No range is enforced on a confidence that is passed
        // in.
        float confidence2 = (defaultsMask & 0x1000) != 0 ? 0.0f : confidence;
        this.code = code;
        this.level = level;
        this.description = description;
        this.visitType = visitType;
        this.patientType = patientType;
        this.problemsAddressed = problemsAddressed2;
        this.dataReviewed = dataReviewed2;
        this.riskLevel = riskLevel2;
        this.mdmComplexity = mdmComplexity2;
        this.totalTimeMinutes = totalTimeMinutes2;
        this.counselingTimeMinutes = counselingTimeMinutes2;
        this.coordinationTimeMinutes = coordinationTimeMinutes2;
        this.confidence = confidence2;
        // A null list is allowed in this field: equals compares it with areEqual, and hashCode
        // substitutes 0 for it, unlike the String fields.
        this.supportingFactors = list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnhancedEmLevel)) return false;
        EnhancedEmLevel that = (EnhancedEmLevel) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, that.code)) return false;
        if (this.level != that.level) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, that.description)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.visitType, that.visitType)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.patientType, that.patientType)) return false;
        if (this.problemsAddressed != that.problemsAddressed) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dataReviewed, that.dataReviewed)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.riskLevel, that.riskLevel)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.mdmComplexity, that.mdmComplexity)) return false;
        if (this.totalTimeMinutes != that.totalTimeMinutes) return false;
        if (this.counselingTimeMinutes != that.counselingTimeMinutes) return false;
        if (this.coordinationTimeMinutes != that.coordinationTimeMinutes) return false;
        if (Float.compare(this.confidence, that.confidence) != 0) return false;
        // A null list equals only another null list, so it differs from an empty one.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.supportingFactors, that.supportingFactors);
    }

    @Override
    public int hashCode() {
        // Every String field is dereferenced, so any null among them makes hashing throw.
        int result = code.hashCode();
        result = 31 * result + level;
        result = 31 * result + description.hashCode();
        result = 31 * result + visitType.hashCode();
        result = 31 * result + patientType.hashCode();
        result = 31 * result + problemsAddressed;
        result = 31 * result + dataReviewed.hashCode();
        result = 31 * result + riskLevel.hashCode();
        result = 31 * result + mdmComplexity.hashCode();
        result = 31 * result + totalTimeMinutes;
        result = 31 * result + counselingTimeMinutes;
        result = 31 * result + coordinationTimeMinutes;
        result = 31 * result + Float.hashCode(confidence);
        // The supportingFactors term is the only one guarded against null, and it contributes 0
        // when the list is null.
        return 31 * result + (supportingFactors == null ? 0 : supportingFactors.hashCode());
    }

    @Override
    public String toString() {
        return "EnhancedEmLevel(code=" + code + ", level=" + level + ", description=" + description + ", visitType=" + visitType + ", patientType=" + patientType + ", problemsAddressed=" + problemsAddressed + ", dataReviewed=" + dataReviewed + ", riskLevel=" + riskLevel + ", mdmComplexity=" + mdmComplexity + ", totalTimeMinutes=" + totalTimeMinutes + ", counselingTimeMinutes=" + counselingTimeMinutes + ", coordinationTimeMinutes=" + coordinationTimeMinutes + ", confidence=" + confidence + ", supportingFactors=" + supportingFactors + ")";
    }
}
