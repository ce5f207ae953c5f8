/*
 * Value type for one numbered step of a reasoning chain, holding its text and an optional
 * confidence, compared and hashed on all three fields.
 */
package com.torsario.parsai.ai;

import kotlin.jvm.internal.Intrinsics;

public final class AIReasoningStep {
    public final int step;
    public final String description;
    /**
     * Boxed so it can be null when no confidence is given; equals treats two null confidences as
     * equal.
     */
    public final Integer confidence;

    public AIReasoningStep(int step, String description, Integer num) {
        this.step = step;
        this.description = description;
        this.confidence = num;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AIReasoningStep)) return false;
        AIReasoningStep aIReasoningStep = (AIReasoningStep) obj;
        if (step != aIReasoningStep.step) {
            return false;
        }
        if (!Intrinsics.areEqual(description, aIReasoningStep.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(confidence, aIReasoningStep.confidence)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same 31-based fold as the other value types here, with a null confidence adding
        // 0. description is dereferenced directly and must not be null.
        return (this.confidence == null ? 0 : this.confidence.hashCode())
                + ((this.description.hashCode() + (Integer.hashCode(this.step) * 31)) * 31);
    }

    public String toString() {
        return "AIReasoningStep(step=" + this.step + ", description=" + this.description + ", confidence=" + this.confidence + ")";
    }
}
