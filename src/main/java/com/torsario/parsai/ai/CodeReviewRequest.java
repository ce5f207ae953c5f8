package com.torsario.parsai.ai;

import com.google.gson.annotations.SerializedName;

import util.Equality;

/**
 * <p>Code Review
 */
public final /* data */ class CodeReviewRequest {

    /**
     * Every field is fixed at null and there is no constructor that sets them.
     */
    public final String code = null;

    public final String language = null;

    @SerializedName("review_type")
    private final String reviewType = null;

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
        if (!Equality.areEqual(this.code, otherCode)) {
            return false;
        }
        if (!Equality.areEqual(this.language, codeReviewRequest.language)) {
            return false;
        }
        return Equality.areEqual(this.reviewType, codeReviewRequest.reviewType);
    }

    @Override
    public final int hashCode() {
        // Each field is dereferenced, so with the fixed nulls this call always throws
        // NullPointerException.
        return this.reviewType.hashCode() + androidx.compose.animation.a.h(this.language, this.code.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String type = this.reviewType;
        return "CodeReviewRequest(code=" + this.code + ", language=" + this.language + ", reviewType=" + type + ")";
    }
}
