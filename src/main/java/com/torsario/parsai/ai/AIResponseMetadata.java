/*
 * Describes the metadata attached to an AI answer: a numeric confidence with an indicator string,
 * a category, sources, a chain of AIReasoningStep entries, the model name and an optional
 * processing time. Gson maps the snake-case keys through SerializedName. equals, hashCode and
 * toString cover all seven fields, so two objects built from equal values compare equal.
 */
package com.torsario.parsai.ai;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AIResponseMetadata {
    public final int confidence;
    @SerializedName("confidence_indicator")
    @androidx.annotation.NonNull
    private final String confidenceIndicator;
    public final String category;
    /**
     * Raw List with no fixed element type; equality and hashing rely on the list's own equals and
     * hashCode.
     */
    public final List sources;
    @SerializedName("reasoning_chain")
    @androidx.annotation.NonNull
    private final List<AIReasoningStep> reasoningChain;
    public final String model;
    @SerializedName("processing_time")
    @androidx.annotation.Nullable
    private final Long processingTime;

    /**
     * Keeps the references it receives without copying. A list passed in is therefore shared, and
     * later changes by the caller change this object's equality and hash.
     */
    public AIResponseMetadata(int confidence, String confidenceIndicator, String category, List sources, List<AIReasoningStep> reasoningChain, String model, Long processingTime) {
        this.confidence = confidence;
        this.confidenceIndicator = confidenceIndicator;
        this.category = category;
        this.sources = sources;
        this.reasoningChain = reasoningChain;
        this.model = model;
        this.processingTime = processingTime;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AIResponseMetadata)) return false;
        AIResponseMetadata aIResponseMetadata = (AIResponseMetadata) o;
        if (confidence != aIResponseMetadata.confidence) {
            return false;
        }
        if (!Intrinsics.areEqual(confidenceIndicator, aIResponseMetadata.confidenceIndicator)) {
            return false;
        }
        if (!Intrinsics.areEqual(category, aIResponseMetadata.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(sources, aIResponseMetadata.sources)) {
            return false;
        }
        if (!Intrinsics.areEqual(reasoningChain, aIResponseMetadata.reasoningChain)) {
            return false;
        }
        if (!Intrinsics.areEqual(model, aIResponseMetadata.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(processingTime, aIResponseMetadata.processingTime)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds confidence, confidenceIndicator, category, sources and reasoningChain with factor
        // 31. Those four references are dereferenced without null checks, so a null one throws
        // NullPointerException. model and processingTime are checked and add 0 when null.
        int chainHash = ((reasoningChain).hashCode() + ((sources).hashCode() + ((category).hashCode() + ((confidenceIndicator).hashCode() + Integer.hashCode(confidence) * 31) * 31) * 31) * 31) * 31;
        String modelValue = model;
        int result = (chainHash + (modelValue == null ? 0 : modelValue.hashCode())) * 31;
        Long time = processingTime;
        return result + (time != null ? time.hashCode() : 0);
    }

    public String toString() {
        int confidenceValue = confidence;
        String indicatorValue = confidenceIndicator;
        String categoryValue = category;
        List sourcesValue = sources;
        List<AIReasoningStep> chainValue = reasoningChain;
        String modelValue = model;
        Long time = processingTime;

        StringBuilder builder = new StringBuilder().append("AIResponseMetadata(confidence=").append(confidenceValue).append(", confidenceIndicator=").append(indicatorValue).append(", category=").append(categoryValue).append(", sources=").append(sourcesValue).append(", reasoningChain=").append(chainValue).append(", model=").append(modelValue).append(", processingTime=");
        // processingTime is appended last, and a null value prints as "null".
        builder.append(time).append(")");
        return builder.toString();
    }
}
