/*
 * Defines a quality measure as an immutable value. It holds the measure's identity, naming,
 * category, source and measure id, the age range and gender it targets, how often it applies, and
 * its evidence level. The constructor stores all ten arguments unchanged, and equals, hashCode and
 * toString walk the same fields in declaration order.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

/**
 * معیار کیفیت
 */
public final class QualityMeasure {
    public final String id;
    public final String name;
    public final String description;
    public final MeasureCategory category;
    public final String source;                 // منبع (مثلاً NCQA, CMS)
    public final String measureId;              // شناسه معیار (مثلاً CMS123v5)
    public final IntRange ageRange;             // محدوده سنی
    public final Gender gender;                 // جنسیت
    public final String frequency;              // فرکانس (مثلاً سالانه)
    public final EvidenceLevel evidenceLevel;   // سطح شواهد

    public QualityMeasure(String id, String name, String description, MeasureCategory category, String source,
            String measureId, IntRange ageRange, Gender gender, String frequency, EvidenceLevel evidenceLevel) {
        // No argument is checked here. hashCode later requires id, name, description, category,
        // source and frequency to be non-null, while measureId, ageRange, gender and evidenceLevel
        // may be null.
        this.id = id;
        this.name = name;
        this.description = description;
        this.category = category;
        this.source = source;
        this.measureId = measureId;
        this.ageRange = ageRange;
        this.gender = gender;
        this.frequency = frequency;
        this.evidenceLevel = evidenceLevel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QualityMeasure)) {
            return false;
        }
        QualityMeasure other = (QualityMeasure) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        // category, gender and evidenceLevel are compared by reference with !=.
        if (category != other.category) {
            return false;
        }
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(measureId, other.measureId)) {
            return false;
        }
        // IntRange's own equals treats ranges with the same first and last value as equal, and
        // treats all empty ranges as equal.
        if (!Intrinsics.areEqual(ageRange, other.ageRange)) {
            return false;
        }
        if (gender != other.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(frequency, other.frequency)) {
            return false;
        }
        return evidenceLevel == other.evidenceLevel;
    }

    @Override
    public final int hashCode() {
        // Each step computes (hash + result) * 31, and a null measureId, ageRange, gender or
        // evidenceLevel adds 0. evidenceLevel is added last with no closing multiply.
        int result = id.hashCode() * 31;
        result = (name.hashCode() + result) * 31;
        result = (description.hashCode() + result) * 31;
        result = (category.hashCode() + result) * 31;
        result = (source.hashCode() + result) * 31;
        result = (result + (measureId == null ? 0 : measureId.hashCode())) * 31;
        result = (result + (ageRange == null ? 0 : ageRange.hashCode())) * 31;
        result = (result + (gender == null ? 0 : gender.hashCode())) * 31;
        result = (frequency.hashCode() + result) * 31;
        return result + (evidenceLevel != null ? evidenceLevel.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null optional fields print as the text null.
        return "QualityMeasure(id=" + id + ", name=" + name + ", description=" + description + ", category="
                + category + ", source=" + source + ", measureId=" + measureId + ", ageRange=" + ageRange
                + ", gender=" + gender + ", frequency=" + frequency + ", evidenceLevel=" + evidenceLevel + ")";
    }
}
