package com.torsario.parsai.ai;

import util.Equality;

import java.util.List;

/**
 * Immutable UI state for the AI screens. Lists are stored as passed, so mutating a list after
 * building a state changes that state's equals and hashCode.
 */
public final class AIUiState {

    public final boolean isLoading;
    public final boolean isStreaming;
    public final String error;
    public final AIQueryType queryType;
    public final List drugInteractions;
    public final List icdSuggestions;
    public final List cptSuggestions;
    public final String generatedNote;
    public final String postVisitSummary;
    public final String codeCompletion;

    public AIUiState(
            boolean isLoading,
            boolean isStreaming,
            String error,
            AIQueryType queryType,
            List drugInteractions,
            List icdSuggestions,
            List cptSuggestions,
            String generatedNote,
            String postVisitSummary,
            String codeCompletion) {

        this.isLoading = isLoading;
        this.isStreaming = isStreaming;
        this.error = error;
        this.queryType = queryType;
        this.drugInteractions = drugInteractions;
        this.icdSuggestions = icdSuggestions;
        this.cptSuggestions = cptSuggestions;
        this.generatedNote = generatedNote;
        this.postVisitSummary = postVisitSummary;
        this.codeCompletion = codeCompletion;
    }

    /**
     * Default state: not loading, not streaming, queryType INFO, and every other field null.
     */
    public AIUiState() {
        this(false, false, null, AIQueryType.INFO, null, null, null, null, null, null);
    }

    // mask bits mark the values to take over from state
    public static AIUiState copy(
            AIUiState state,
            boolean isLoading,
            boolean isStreaming,
            String error,
            AIQueryType queryType,
            List drugInteractions,
            List icdSuggestions,
            List cptSuggestions,
            String generatedNote,
            String postVisitSummary,
            String codeCompletion,
            int mask) {

        // A set bit keeps the value from state; a clear bit takes the argument. The bits are: 1
        // isLoading, 2 isStreaming, 4 error, 8 queryType, 16 drugInteractions, 64 icdSuggestions,
        // 128 cptSuggestions, 256 generatedNote, 512 postVisitSummary, 1024 codeCompletion. Bit 32
        // is not read. For example, mask 2046 keeps everything except isLoading. Mask 0 takes
        // every value from the arguments, so null arguments overwrite existing ones.
        isLoading = ((mask & 1) != 0) ? state.isLoading : isLoading;
        isStreaming = ((mask & 2) != 0) ? state.isStreaming : isStreaming;
        error = ((mask & 4) != 0) ? state.error : error;
        queryType = ((mask & 8) != 0) ? state.queryType : queryType;
        drugInteractions = ((mask & 16) != 0) ? state.drugInteractions : drugInteractions;
        icdSuggestions = ((mask & 64) != 0) ? state.icdSuggestions : icdSuggestions;
        cptSuggestions = ((mask & 128) != 0) ? state.cptSuggestions : cptSuggestions;
        generatedNote = ((mask & 256) != 0) ? state.generatedNote : generatedNote;
        postVisitSummary = ((mask & 512) != 0) ? state.postVisitSummary : postVisitSummary;
        codeCompletion = ((mask & 1024) != 0) ? state.codeCompletion : codeCompletion;

        return new AIUiState(
                isLoading,
                isStreaming,
                error,
                queryType,
                drugInteractions,
                icdSuggestions,
                cptSuggestions,
                generatedNote,
                postVisitSummary,
                codeCompletion
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AIUiState)) return false;

        AIUiState state = (AIUiState) other;

        if (isLoading != state.isLoading) return false;
        if (isStreaming != state.isStreaming) return false;
        if (!Equality.areEqual(error, state.error)) return false;
        if (queryType != state.queryType) return false;
        if (!Equality.areEqual(drugInteractions, state.drugInteractions)) return false;
        if (!Equality.areEqual(icdSuggestions, state.icdSuggestions)) return false;
        if (!Equality.areEqual(cptSuggestions, state.cptSuggestions)) return false;
        if (!Equality.areEqual(generatedNote, state.generatedNote)) return false;
        if (!Equality.areEqual(postVisitSummary, state.postVisitSummary)) return false;
        if (!Equality.areEqual(codeCompletion, state.codeCompletion)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;

        result = Boolean.hashCode(isLoading);
        result = result * 31 + Boolean.hashCode(isStreaming);
        result = result * 31 + (error == null ? 0 : error.hashCode());
        // queryType is hashed without a null check, so it must be non-null here. The default
        // constructor sets INFO.
        result = result * 31 + queryType.hashCode();
        result = result * 31 + (drugInteractions == null ? 0 : drugInteractions.hashCode());
        result = result * 31 + 0; // dosageResult slot, always null
        result = result * 31 + (icdSuggestions == null ? 0 : icdSuggestions.hashCode());
        result = result * 31 + (cptSuggestions == null ? 0 : cptSuggestions.hashCode());
        result = result * 31 + (generatedNote == null ? 0 : generatedNote.hashCode());
        result = result * 31 + (postVisitSummary == null ? 0 : postVisitSummary.hashCode());
        result = result * 31 + (codeCompletion == null ? 0 : codeCompletion.hashCode());

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append("AIUiState(isLoading=").append(isLoading)
                .append(", isStreaming=").append(isStreaming)
                .append(", error=").append(error)
                .append(", queryType=").append(queryType)
                .append(", drugInteractions=").append(drugInteractions)
                .append(", dosageResult=null")
                .append(", icdSuggestions=").append(icdSuggestions)
                .append(", cptSuggestions=").append(cptSuggestions)
                .append(", generatedNote=").append(generatedNote)
                .append(", postVisitSummary=").append(postVisitSummary)
                .append(", codeCompletion=").append(codeCompletion)
                .append(")");

        return builder.toString();
    }
}
