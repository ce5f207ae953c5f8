/*
 * Connection state carrying an error message and whether recovery is expected. VoiceSocketListener
 * sets isRecoverable to true after a single failure. It sets false once the retry cap is reached
 * or the error is final. Equality and hashing cover both fields.
 */
package com.torsario.parsai.voice;

import java.util.Objects;

public final class VoiceError extends VoiceConnectionState {

    public final String message;

    public final boolean isRecoverable;

    public VoiceError(String message, boolean isRecoverable) {
        this.message = message;
        this.isRecoverable = isRecoverable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VoiceError) {
            VoiceError voiceError = (VoiceError) obj;
            return Objects.equals(this.message, voiceError.message) && this.isRecoverable == voiceError.isRecoverable;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRecoverable) + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The label printed is "Error", not the class name, so log lines show Error(message=…,
        // isRecoverable=…).
        return "Error(message=" + this.message + ", isRecoverable=" + this.isRecoverable + ")";
    }
}
