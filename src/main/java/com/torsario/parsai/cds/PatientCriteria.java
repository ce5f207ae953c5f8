/*
 * Describes which patients a recommendation applies to through condition names, age range, gender,
 * current medications and lab criteria. The flag-driven constructor chooses between caller values
 * and empty lists. ageRange and gender are always stored as null, and medications cannot be passed
 * in at all.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.ranges.IntRange;

/**
 * معیارهای بیمار
 */
public final class PatientCriteria {
    public final List<String> conditions;      // شروط بیمار
    public final IntRange ageRange;    // محدوده سنی
    public final Gender gender;        // جنسیت
    public final List medications;     // داروهای فعلی
    public final List<LabCriteria> labCriteria;     // معیارهای آزمایشگاهی

    // هر بیت از defaults مقدار پیش‌فرض فیلد متناظر را انتخاب می‌کند
    public PatientCriteria(List<String> conditions, List<LabCriteria> labCriteria, int defaults) {
        // Example: defaults = 0x19 sets bits 0x1, 0x8 and 0x10, so conditions, medications and
        // labCriteria all become the shared empty list. defaults = 0 keeps the passed conditions
        // and labCriteria and leaves medications null.
        List conditionList = (defaults & 1) != 0 ? EmptyList.INSTANCE : conditions;
        EmptyList medicationList = (defaults & 8) != 0 ? EmptyList.INSTANCE : null;
        List labCriteriaList = (defaults & 0x10) != 0 ? EmptyList.INSTANCE : labCriteria;
        this.conditions = conditionList;
        ageRange = null;
        gender = null;
        medications = medicationList;
        this.labCriteria = labCriteriaList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PatientCriteria)) {
            return false;
        }
        PatientCriteria other = (PatientCriteria) o;
        if (!Intrinsics.areEqual(conditions, other.conditions)) {
            return false;
        }
        // ageRange and gender are null in every instance this constructor creates, so these two
        // checks always pass. conditions and labCriteria are compared with List.equals, element by
        // element in order.
        if (!Intrinsics.areEqual(ageRange, other.ageRange)) {
            return false;
        }
        if (gender != other.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(medications, other.medications)) {
            return false;
        }
        if (!Intrinsics.areEqual(labCriteria, other.labCriteria)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // conditions and labCriteria must be non-null. medications may be null and then
        // contributes zero.
        int result = conditions.hashCode() * 31;
        result = (result + (ageRange == null ? 0 : ageRange.hashCode())) * 31;
        result = (result + (gender != null ? gender.hashCode() : 0)) * 31;
        result = ((medications == null ? 0 : medications.hashCode()) + result) * 31;
        return labCriteria.hashCode() + result;
    }

    @Override
    public final String toString() {
        // ageRange and gender always print as null here.
        return "PatientCriteria(conditions=" + conditions + ", ageRange=" + ageRange + ", gender=" + gender
                + ", medications=" + medications + ", labCriteria=" + labCriteria + ")";
    }
}
