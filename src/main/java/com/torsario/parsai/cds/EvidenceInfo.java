/*
 * Holds the evidence behind a recommendation: a summary, its guideline source and an evidence
 * level. The constructor takes no references argument and always sets references to Kotlin's
 * shared empty list.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * اطلاعات شواهد
 */
public final class EvidenceInfo {
    public final String summary;                // خلاصه شواهد
    public final String guidelineSource;        // منبع راهنما
    public final EvidenceLevel evidenceLevel;   // سطح شواهد
    public final List references;               // منابع

    public EvidenceInfo(String summary, String guidelineSource, EvidenceLevel evidenceLevel) {
        // Every instance shares the same EmptyList.INSTANCE, so references never makes two values
        // unequal, and equality rests on the other three fields.
        EmptyList emptyReferences = EmptyList.INSTANCE;
        this.summary = summary;
        this.guidelineSource = guidelineSource;
        this.evidenceLevel = evidenceLevel;
        references = emptyReferences;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EvidenceInfo)) {
            return false;
        }
        EvidenceInfo other = (EvidenceInfo) o;
        if (!Intrinsics.areEqual(summary, other.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(guidelineSource, other.guidelineSource)) {
            return false;
        }
        // evidenceLevel is compared by reference, not through equals.
        if (evidenceLevel != other.evidenceLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(references, other.references)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // summary, guidelineSource and evidenceLevel are dereferenced directly and must be
        // non-null, or hashCode throws NullPointerException.
        int result = summary.hashCode() * 31;
        result = (guidelineSource.hashCode() + result) * 31;
        result = (evidenceLevel.hashCode() + result) * 31;
        return references.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "EvidenceInfo(summary=" + summary + ", guidelineSource=" + guidelineSource + ", evidenceLevel="
                + evidenceLevel + ", references=" + references + ")";
    }
}
