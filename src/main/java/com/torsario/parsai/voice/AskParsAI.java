/*
 * Holds one spoken question as a VoiceIntent value, with equality, hashing and text form all taken
 * from that single string.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;


/**
 * Data class representing a voice intent/command.
 */
public final class AskParsAI extends VoiceIntent {
    /**
     * The question text, the only state that equals compares and hashCode hashes.
     */
    public final String question;

    public AskParsAI(String question) {
        this.question = question;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AskParsAI)) {
            return false;
        }
        AskParsAI other = (AskParsAI) o;
        // Intrinsics.areEqual compares null-safely, so two instances whose questions are both null
        // count as equal.
        if (!Intrinsics.areEqual(question, other.question)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return question.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("AskParsAI(question=").append(question).append(")").toString();
    }
}
