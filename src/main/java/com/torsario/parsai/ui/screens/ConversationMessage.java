/*
 * Immutable value holding one chat line, its optional translation and whether the AI produced it,
 * with field-by-field equality, hashing and a readable toString.
 */
package com.torsario.parsai.ui.screens;


import kotlin.jvm.internal.Intrinsics;

/**
 * Message in a conversation
 */
public final class ConversationMessage {

    public final String text;

    public final String translation;

    public final boolean isAI;

    public ConversationMessage(String text, String translation, boolean isAI) {
        this.text = text;
        this.translation = translation;
        this.isAI = isAI;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConversationMessage)) return false;
        ConversationMessage other = (ConversationMessage) o;
        if (!Intrinsics.areEqual(this.text, other.text)) return false;
        if (!Intrinsics.areEqual(this.translation, other.translation)) return false;
        if (this.isAI != other.isAI) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Translation may be null and hashes as 0, but text is dereferenced directly, so text must
        // be non-null here. The multiply-by-31 chain makes field order matter, and it follows the
        // same order that equals compares.
        int h = ((this.text.hashCode() * 31) + (this.translation == null ? 0 : this.translation.hashCode())) * 31;
        return h + Boolean.hashCode(this.isAI);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ConversationMessage(text=").append(this.text).append(", translation=").append(this.translation).append(", isAI=").append(this.isAI).append(")").toString();
    }
}
