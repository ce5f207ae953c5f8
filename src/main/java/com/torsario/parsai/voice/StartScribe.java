/*
 * Holds a note type as a VoiceIntent value, with equality, hashing and text form all taken from
 * that single string.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;


public final class StartScribe extends VoiceIntent {
    /**
     * The note type, the only state that equals compares and hashCode hashes.
     */
    public final String noteType;

    public StartScribe(String noteType) {
        this.noteType = noteType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartScribe)) {
            return false;
        }
        StartScribe other = (StartScribe) o;
        // The comparison is null-safe, so two instances with null note types count as equal.
        if (!Intrinsics.areEqual(noteType, other.noteType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return noteType.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("StartScribe(noteType=").append(noteType).append(")").toString();
    }
}
