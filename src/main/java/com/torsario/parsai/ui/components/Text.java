/*
 * Immutable ContentBlock variant holding one plain text string. Its equals, hashCode and toString
 * depend on that string alone.
 */
package com.torsario.parsai.ui.components;

import kotlin.jvm.internal.Intrinsics;

public final class Text extends ContentBlock {
    public final String content;

    public Text(String content) {
        this.content = content;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Text)) {
            return false;
        }
        return Intrinsics.areEqual(this.content, ((Text) obj).content);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses content.hashCode() directly, so content must be non-null. Equal contents give equal
        // hashes, as equals requires.
        return this.content.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("Text(content=").append(this.content).append(")").toString();
    }
}
