/*
 * Holds an immutable bundle of connection state, activity flags, transcripts, audio level, voice
 * and mode choices, feature toggles, record permission, error text, scribe session, last command
 * and stats. Updates go through copy, whose 17-bit mask picks for each field between the existing
 * value and a new one. equals and hashCode cover all seventeen fields in declaration order, so two
 * states that differ in any one field are unequal.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI state for the voice interface.
 */
public final class VoiceUiState {
    public final VoiceConnectionState connectionState;
    /**
     * The four activity flags are independent booleans; nothing here keeps them consistent with
     * one another.
     */
    public final boolean isRecording;
    public final boolean isListening;
    public final boolean isSpeaking;
    public final boolean isProcessing;
    public final String currentTranscript;
    public final String partialTranscript;
    /**
     * equals compares this with Float.compare; see the note there.
     */
    public final float audioLevel;
    public final TtsVoice selectedVoice;
    public final VoiceInteractionMode interactionMode;
    public final boolean wakeWordEnabled;
    public final boolean vadEnabled;
    public final boolean hasRecordPermission;
    /**
     * This field, scribeSession and lastCommand are the only fields hashCode allows to be null,
     * mapping null to 0.
     */
    public final String errorMessage;
    public final ScribeVoiceSession scribeSession;
    /**
     * A VoiceIntent such as AskParsAI or StartScribe, or null.
     */
    public final VoiceIntent lastCommand;
    /**
     * Compared through VoiceStats.equals, which checks all nine stats fields.
     */
    public final VoiceStats stats;

    /**
     * Stores every argument as given, with no checks.
     */
    public VoiceUiState(VoiceConnectionState connectionState, boolean isRecording, boolean isListening,
            boolean isSpeaking, boolean isProcessing, String currentTranscript, String partialTranscript,
            float audioLevel, TtsVoice selectedVoice, VoiceInteractionMode interactionMode, boolean wakeWordEnabled,
            boolean vadEnabled, boolean hasRecordPermission, String errorMessage, ScribeVoiceSession scribeSession,
            VoiceIntent lastCommand, VoiceStats stats) {
        this.connectionState = connectionState;
        this.isRecording = isRecording;
        this.isListening = isListening;
        this.isSpeaking = isSpeaking;
        this.isProcessing = isProcessing;
        this.currentTranscript = currentTranscript;
        this.partialTranscript = partialTranscript;
        this.audioLevel = audioLevel;
        this.selectedVoice = selectedVoice;
        this.interactionMode = interactionMode;
        this.wakeWordEnabled = wakeWordEnabled;
        this.vadEnabled = vadEnabled;
        this.hasRecordPermission = hasRecordPermission;
        this.errorMessage = errorMessage;
        this.scribeSession = scribeSession;
        this.lastCommand = lastCommand;
        this.stats = stats;
    }

    /**
     * Copies the state; each set bit in the mask keeps the current value of that field.
     */
    public static VoiceUiState copy(VoiceUiState state, VoiceConnectionState connectionState, boolean isRecording,
            boolean isListening, boolean isSpeaking, boolean isProcessing, String currentTranscript,
            String partialTranscript, float audioLevel, TtsVoice selectedVoice, VoiceInteractionMode interactionMode,
            boolean wakeWordEnabled, boolean vadEnabled, boolean hasRecordPermission, String errorMessage,
            ScribeVoiceSession scribeSession, VoiceIntent lastCommand, VoiceStats stats, int mask) {
        // Bits map to fields in declaration order, from 1 for connectionState to 0x10000 for
        // stats. To change only isSpeaking, pass mask 0x1FFF7 (0x1FFFF with bit 8 cleared); the
        // other sixteen fields come from state, and their arguments are ignored.
        VoiceConnectionState newConnectionState = (mask & 1) != 0 ? state.connectionState : connectionState;
        boolean newIsRecording = (mask & 2) != 0 ? state.isRecording : isRecording;
        boolean newIsListening = (mask & 4) != 0 ? state.isListening : isListening;
        boolean newIsSpeaking = (mask & 8) != 0 ? state.isSpeaking : isSpeaking;
        boolean newIsProcessing = (mask & 0x10) != 0 ? state.isProcessing : isProcessing;
        String newCurrentTranscript = (mask & 0x20) != 0 ? state.currentTranscript : currentTranscript;
        String newPartialTranscript = (mask & 0x40) != 0 ? state.partialTranscript : partialTranscript;
        float newAudioLevel = (mask & 0x80) != 0 ? state.audioLevel : audioLevel;
        TtsVoice newSelectedVoice = (mask & 0x100) != 0 ? state.selectedVoice : selectedVoice;
        VoiceInteractionMode newInteractionMode = (mask & 0x200) != 0 ? state.interactionMode : interactionMode;
        boolean newWakeWordEnabled = (mask & 0x400) != 0 ? state.wakeWordEnabled : wakeWordEnabled;
        boolean newVadEnabled = (mask & 0x800) != 0 ? state.vadEnabled : vadEnabled;
        boolean newHasRecordPermission = (mask & 0x1000) != 0 ? state.hasRecordPermission : hasRecordPermission;
        String newErrorMessage = (mask & 0x2000) != 0 ? state.errorMessage : errorMessage;
        ScribeVoiceSession newScribeSession = (mask & 0x4000) != 0 ? state.scribeSession : scribeSession;
        VoiceIntent newLastCommand = (mask & 0x8000) != 0 ? state.lastCommand : lastCommand;
        VoiceStats newStats = (mask & 0x10000) != 0 ? state.stats : stats;
        return new VoiceUiState(newConnectionState, newIsRecording, newIsListening, newIsSpeaking, newIsProcessing,
                newCurrentTranscript, newPartialTranscript, newAudioLevel, newSelectedVoice, newInteractionMode,
                newWakeWordEnabled, newVadEnabled, newHasRecordPermission, newErrorMessage, newScribeSession,
                newLastCommand, newStats);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoiceUiState)) {
            return false;
        }
        VoiceUiState other = (VoiceUiState) o;
        // Reference fields are compared with Intrinsics.areEqual, which is null-safe.
        if (!Intrinsics.areEqual(connectionState, other.connectionState)) {
            return false;
        }
        if (isRecording != other.isRecording) {
            return false;
        }
        if (isListening != other.isListening) {
            return false;
        }
        if (isSpeaking != other.isSpeaking) {
            return false;
        }
        if (isProcessing != other.isProcessing) {
            return false;
        }
        if (!Intrinsics.areEqual(currentTranscript, other.currentTranscript)) {
            return false;
        }
        if (!Intrinsics.areEqual(partialTranscript, other.partialTranscript)) {
            return false;
        }
        // Float.compare, rather than !=, treats NaN as equal to NaN and 0.0f as unequal to -0.0f,
        // which matches Float.hashCode below.
        if (Float.compare(audioLevel, other.audioLevel) != 0) {
            return false;
        }
        // selectedVoice and interactionMode are compared by reference; for the enum
        // VoiceInteractionMode that amounts to value equality.
        if (selectedVoice != other.selectedVoice) {
            return false;
        }
        if (interactionMode != other.interactionMode) {
            return false;
        }
        if (wakeWordEnabled != other.wakeWordEnabled) {
            return false;
        }
        if (vadEnabled != other.vadEnabled) {
            return false;
        }
        if (hasRecordPermission != other.hasRecordPermission) {
            return false;
        }
        if (!Intrinsics.areEqual(errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(scribeSession, other.scribeSession)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastCommand, other.lastCommand)) {
            return false;
        }
        if (!Intrinsics.areEqual(stats, other.stats)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // connectionState, both transcripts, selectedVoice, interactionMode and stats are hashed
        // with no null check, so hashCode requires all six to be non-null.
        int result = connectionState.hashCode() * 31;
        result = (Boolean.hashCode(isRecording) + result) * 31;
        result = (Boolean.hashCode(isListening) + result) * 31;
        result = (Boolean.hashCode(isSpeaking) + result) * 31;
        result = (Boolean.hashCode(isProcessing) + result) * 31;
        result = (currentTranscript.hashCode() + result) * 31;
        result = (partialTranscript.hashCode() + result) * 31;
        result = (Float.hashCode(audioLevel) + result) * 31;
        result = (selectedVoice.hashCode() + result) * 31;
        result = (interactionMode.hashCode() + result) * 31;
        result = (Boolean.hashCode(wakeWordEnabled) + result) * 31;
        result = (Boolean.hashCode(vadEnabled) + result) * 31;
        result = (Boolean.hashCode(hasRecordPermission) + result) * 31;
        String errorMessage = this.errorMessage;
        // Each nullable field adds 0 when null, so two states that differ only in null versus a
        // value whose hash is 0 hash equally but stay unequal.
        result = (result + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        ScribeVoiceSession scribeSession = this.scribeSession;
        result = (result + (scribeSession == null ? 0 : scribeSession.hashCode())) * 31;
        VoiceIntent lastCommand = this.lastCommand;
        result = (result + (lastCommand != null ? lastCommand.hashCode() : 0)) * 31;
        return stats.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists all seventeen fields by name, in declaration order.
        return "VoiceUiState(connectionState=" + connectionState + ", isRecording=" + isRecording + ", isListening="
                + isListening + ", isSpeaking=" + isSpeaking + ", isProcessing=" + isProcessing
                + ", currentTranscript=" + currentTranscript + ", partialTranscript=" + partialTranscript
                + ", audioLevel=" + audioLevel + ", selectedVoice=" + selectedVoice + ", interactionMode="
                + interactionMode + ", wakeWordEnabled=" + wakeWordEnabled + ", vadEnabled=" + vadEnabled
                + ", hasRecordPermission=" + hasRecordPermission + ", errorMessage=" + errorMessage
                + ", scribeSession=" + scribeSession + ", lastCommand=" + lastCommand + ", stats=" + stats + ")";
    }
}
