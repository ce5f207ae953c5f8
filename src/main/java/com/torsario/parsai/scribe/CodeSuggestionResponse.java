/*
 * Immutable result of a code suggestion: the session id, the suggested ICD and CPT code lists, an
 * optional E/M level and the time taken. Equality, hashing and the string form all go field by
 * field.
 */
package com.torsario.parsai.scribe;

import java.util.ArrayList;
import java.util.List;

public final class CodeSuggestionResponse {
    public final String sessionId;
    public final List<EnhancedIcdCode> icdCodes;
    public final List<EnhancedCptCode> cptCodes;
    public final EnhancedEmLevel emLevel;
    public final long processingTimeMs;

    /**
     * The raw ArrayList arguments are stored in the typed List fields without any check of their
     * element types.
     */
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

        // Lists compare element by element in order. processingTimeMs is part of equality, so the
        // same codes returned with different timings are unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(sessionId, otherObj.sessionId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(icdCodes, otherObj.icdCodes)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(cptCodes, otherObj.cptCodes)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(emLevel, otherObj.emLevel)) return false;
        return processingTimeMs == otherObj.processingTimeMs;
    }

    @Override
    public int hashCode() {
        // sessionId and both lists are dereferenced here, so hashing needs them non-null; only
        // emLevel may be null, and then it adds 0.
        int result = sessionId.hashCode() * 31;
        result = ((icdCodes).hashCode() + (result)) * 31;
        result = ((cptCodes).hashCode() + (result)) * 31;
        result = (result + (emLevel == null ? 0 : emLevel.hashCode())) * 31;
        return Long.hashCode(processingTimeMs) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("CodeSuggestionResponse(sessionId=").append(sessionId).append(", icdCodes=")
                .append(icdCodes).append(", cptCodes=").append(cptCodes).append(", emLevel=").append(emLevel).append(", processingTimeMs=").append(processingTimeMs).append(")").toString();
    }
}
