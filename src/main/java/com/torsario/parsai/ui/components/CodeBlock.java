/*
 * Immutable ContentBlock variant that pairs a code string with its language string. Equality,
 * hashing and the text form all use both fields.
 */
package com.torsario.parsai.ui.components;

import kotlin.jvm.internal.Intrinsics;

public final class CodeBlock extends ContentBlock {
    public final String code;
    public final String language;

    public CodeBlock(String code, String language) {
        this.code = code;
        this.language = language;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeBlock)) {
            return false;
        }
        CodeBlock codeBlock = (CodeBlock) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        return Intrinsics.areEqual(this.code, codeBlock.code) && Intrinsics.areEqual(this.language, codeBlock.language);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Calls hashCode on both fields directly, so neither may be null here. For code "a" and
        // language "b" the result is 97*31+98 = 3105.
        return this.language.hashCode() + (this.code.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("CodeBlock(code=").append(this.code).append(", language=").append(this.language).append(")").toString();
    }
}
