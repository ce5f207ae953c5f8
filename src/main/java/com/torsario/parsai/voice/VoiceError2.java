/*
 * Carries one message string as a TtsEvent value, with equality and hashing taken from that
 * message alone.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;


public final class VoiceError2 extends TtsEvent {
    /**
     * The message text, the only state that equals compares and hashCode hashes.
     */
    public final String message;

    public VoiceError2(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoiceError2)) {
            return false;
        }
        VoiceError2 other = (VoiceError2) o;
        // The comparison is null-safe, so two instances with null messages count as equal.
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        // The text form begins with Error(message=, not with the class name.
        return new StringBuilder("Error(message=").append(message).append(")").toString();
    }
}
