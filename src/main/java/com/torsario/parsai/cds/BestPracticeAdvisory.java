/*
 * Describes one best-practice recommendation: the clinical condition, the advice, its evidence,
 * the patients it applies to and the suggested actions. The single constructor gives each instance
 * a fresh random id and fixes deferrable to true and deferPeriod to null. Because id takes part in
 * equals and hashCode, two advisories built from identical arguments are not equal.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.UUID;

public final class BestPracticeAdvisory {
    public final String id;
    public final String condition;                 // وضعیت بالینی
    public final String recommendation;            // توصیه
    public final EvidenceInfo evidence;            // شواهد
    public final PatientCriteria applicableTo;     // معیارهای بیمار
    public final List<RecommendedAction> actions;                     // اقدامات پیشنهادی
    public final boolean deferrable;               // قابل تعویق
    public final Integer deferPeriod;              // دوره تعویق (روز)

    public BestPracticeAdvisory(String condition, String recommendation, EvidenceInfo evidence,
            PatientCriteria applicableTo, List<RecommendedAction> actions) {
        // UUID.randomUUID produces a random type 4 identifier, so ids differ per construction in
        // practice.
        String generatedId = UUID.randomUUID().toString();
        id = generatedId;
        this.condition = condition;
        this.recommendation = recommendation;
        this.evidence = evidence;
        this.applicableTo = applicableTo;
        this.actions = actions;
        // No constructor argument sets these two fields, so every advisory is deferrable with no
        // defer period.
        deferrable = true;
        deferPeriod = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BestPracticeAdvisory)) {
            return false;
        }
        BestPracticeAdvisory other = (BestPracticeAdvisory) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(condition, other.condition)) {
            return false;
        }
        if (!Intrinsics.areEqual(recommendation, other.recommendation)) {
            return false;
        }
        if (!Intrinsics.areEqual(evidence, other.evidence)) {
            return false;
        }
        if (!Intrinsics.areEqual(applicableTo, other.applicableTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(actions, other.actions)) {
            return false;
        }
        if (deferrable != other.deferrable) {
            return false;
        }
        if (!Intrinsics.areEqual(deferPeriod, other.deferPeriod)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // condition, recommendation, evidence, applicableTo and actions are dereferenced unguarded
        // and must be non-null. Only deferPeriod may be null, and then it adds 0. Boolean.hashCode
        // maps true to 1231 and false to 1237.
        int result = id.hashCode() * 31;
        result = (condition.hashCode() + result) * 31;
        result = (recommendation.hashCode() + result) * 31;
        result = (evidence.hashCode() + result) * 31;
        result = (applicableTo.hashCode() + result) * 31;
        result = (actions.hashCode() + result) * 31;
        result = (Boolean.hashCode(deferrable) + result) * 31;
        return result + (deferPeriod == null ? 0 : deferPeriod.hashCode());
    }

    @Override
    public final String toString() {
        // Prints all eight fields in declaration order.
        return "BestPracticeAdvisory(id=" + id + ", condition=" + condition + ", recommendation=" + recommendation
                + ", evidence=" + evidence + ", applicableTo=" + applicableTo + ", actions=" + actions
                + ", deferrable=" + deferrable + ", deferPeriod=" + deferPeriod + ")";
    }
}
