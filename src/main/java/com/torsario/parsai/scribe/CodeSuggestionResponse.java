package com.torsario.parsai.scribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a code suggestion call. The lists are stored as passed, so later changes to them show
 * through here.
 */
public final class CodeSuggestionResponse {
    public final String sessionId;
    public final List icdCodes;
    public final List cptCodes;
    public final EnhancedEmLevel emLevel;
    public final long processingTimeMs;

    public CodeSuggestionResponse(String sessionId, ArrayList icdCodes, ArrayList cptCodes, EnhancedEmLevel emLevel, long processingTimeMs) {
        this.sessionId = sessionId;
        this.icdCodes = icdCodes;
        this.cptCodes = cptCodes;
        this.emLevel = emLevel;
        this.processingTimeMs = processingTimeMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CodeSuggestionResponse)) return false;

        CodeSuggestionResponse otherObj = (CodeSuggestionResponse) other;

        if (!f2.n0_2.c(sessionId, otherObj.sessionId)) return false;
        if (!f2.n0_2.c(icdCodes, otherObj.icdCodes)) return false;
        if (!f2.n0_2.c(cptCodes, otherObj.cptCodes)) return false;
        if (!f2.n0_2.c(emLevel, otherObj.emLevel)) return false;
        // processingTimeMs counts for equality, so two responses that differ only in timing are
        // unequal.
        return processingTimeMs == otherObj.processingTimeMs;
    }

    @Override
    public int hashCode() {
        // sessionId must be non-null for hashCode. emLevel may be null and then counts as 0.
        int result = sessionId.hashCode() * 31;
        result = androidx.compose.animation.a.i(icdCodes, result, 31);
        result = androidx.compose.animation.a.i(cptCodes, result, 31);
        result = (result + (emLevel == null ? 0 : emLevel.hashCode())) * 31;
        return Long.hashCode(processingTimeMs) + result;
    }

    @Override
    public String toString() {
        return a0.c_2.n(new StringBuilder("CodeSuggestionResponse(sessionId=").append(sessionId).append(", icdCodes=")
                .append(icdCodes).append(", cptCodes=").append(cptCodes).append(", emLevel=").append(emLevel).append(", processingTimeMs="),
                processingTimeMs, ")");
    }
}
