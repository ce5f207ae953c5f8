/*
 * Immutable request body for a code review call, holding the code, its language and a review type
 * sent under the review_type key. equals compares all three fields and tolerates nulls, while
 * hashCode needs all three non-null. toString lists the fields in declaration order.
 */
package com.torsario.parsai.ai;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>Code Review
 */
public final /* data */ class CodeReviewRequest {

    public final String code;

    public final String language;

    /**
     * Gson writes this private field as review_type. equals still compares it and toString prints
     * it.
     */
    @SerializedName("review_type")
    private final String reviewType;

    /**
     * Stores the arguments as given, with no null checks and no defaults.
     */
    public CodeReviewRequest(String code, String language, String reviewType) {
        this.code = code;
        this.language = language;
        this.reviewType = reviewType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CodeReviewRequest)) {
            return false;
        }
        CodeReviewRequest codeReviewRequest = (CodeReviewRequest) other;
        String otherCode = codeReviewRequest.code;
        if (!Intrinsics.areEqual(this.code, otherCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, codeReviewRequest.language)) {
            return false;
        }
        return Intrinsics.areEqual(this.reviewType, codeReviewRequest.reviewType);
    }

    @Override
    public final int hashCode() {
        // Each field is dereferenced, so a null reviewType makes this call throw
        // NullPointerException.
        return this.reviewType.hashCode() + ((this.language).hashCode() + this.code.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        String type = this.reviewType;
        return "CodeReviewRequest(code=" + this.code + ", language=" + this.language + ", reviewType=" + type + ")";
    }
}
