/*
 * Immutable request body for a code completion call; Gson maps it to JSON, so cursorPosition and
 * fileContext go out under snake_case keys. The constructor's bit mask swaps some arguments for
 * defaults. equals, hashCode and toString all cover the same six fields.
 */
package com.torsario.parsai.ai;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class CodeCompletionRequest {

    public final String code;

    public final String language;

    /**
     * Nullable. The constructor sets it to null when bit 4 of the mask is set, and hashCode counts
     * null as 0.
     */
    @SerializedName("cursor_position")
    private final Integer cursorPosition;

    /**
     * No constructor parameter feeds this field, so the constructor always leaves it null.
     */
    @SerializedName("file_context")
    private final String fileContext;

    public final String model;
    public final boolean stream;

    /**
     * Each set bit in defaults replaces one argument: 2 for language, 4 for cursorPosition, 16 for
     * model and 32 for stream. Other bits are not read. For example, defaults = 34 (2 + 32) keeps
     * code, cursorPosition and model as passed, but uses kotlin and stream true.
     */
    public CodeCompletionRequest(String code, String language, Integer cursorPosition, String model, boolean stream, int defaults) {
        language = (defaults & 2) != 0 ? "kotlin" : language;
        cursorPosition = (defaults & 4) != 0 ? null : cursorPosition;
        model = (defaults & 16) != 0 ? "deepseek-coder" : model;
        stream = (defaults & 32) != 0 ? true : stream;
        this.code = code;
        this.language = language;
        this.cursorPosition = cursorPosition;
        this.fileContext = null;
        this.model = model;
        this.stream = stream;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CodeCompletionRequest)) {
            return false;
        }
        CodeCompletionRequest codeCompletionRequest = (CodeCompletionRequest) other;
        String otherCode = codeCompletionRequest.code;
        if (!Intrinsics.areEqual(this.code, otherCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(language, codeCompletionRequest.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(cursorPosition, codeCompletionRequest.cursorPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(fileContext, codeCompletionRequest.fileContext)) {
            return false;
        }
        if (!Intrinsics.areEqual(model, codeCompletionRequest.model)) {
            return false;
        }
        return stream == codeCompletionRequest.stream;
    }

    @Override
    public final int hashCode() {
        // code, language and model are dereferenced directly, so if any of them is null, hashCode
        // throws NullPointerException. The two nullable fields add 0 when null.
        int result = ((this.language).hashCode() + this.code.hashCode() * 31) * 31;
        Integer cursor = this.cursorPosition;
        result = (result + (cursor == null ? 0 : cursor.hashCode())) * 31;
        String context = this.fileContext;
        result = (result + (context != null ? context.hashCode() : 0)) * 31;
        int withModel = ((this.model).hashCode() + result) * 31;
        return Boolean.hashCode(this.stream) + withModel;
    }

    @Override
    public final String toString() {
        Integer cursor = this.cursorPosition;
        String context = this.fileContext;
        StringBuilder builder = new StringBuilder("CodeCompletionRequest(code=");
        builder.append(this.code);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", cursorPosition=");
        builder.append(cursor);
        builder.append(", fileContext=");
        builder.append(context);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", stream=");
        return builder.append(this.stream).append(")").toString();
    }
}
