package com.torsario.parsai.voice

/**
 * Copy of the state with the named fields replaced, built through its constructor.
 */
fun VoiceUiState.copy(
    connectionState: VoiceConnectionState = this.connectionState,
    isRecording: Boolean = this.isRecording,
    isListening: Boolean = this.isListening,
    isSpeaking: Boolean = this.isSpeaking,
    isProcessing: Boolean = this.isProcessing,
    currentTranscript: String = this.currentTranscript,
    partialTranscript: String = this.partialTranscript,
    audioLevel: Float = this.audioLevel,
    selectedVoice: TtsVoice = this.selectedVoice,
    interactionMode: VoiceInteractionMode = this.interactionMode,
    wakeWordEnabled: Boolean = this.wakeWordEnabled,
    vadEnabled: Boolean = this.vadEnabled,
    hasRecordPermission: Boolean = this.hasRecordPermission,
    errorMessage: String? = this.errorMessage,
    scribeSession: ScribeVoiceSession? = this.scribeSession,
    lastCommand: VoiceIntent? = this.lastCommand,
    stats: VoiceStats = this.stats
): VoiceUiState = VoiceUiState(connectionState, isRecording, isListening, isSpeaking, isProcessing, currentTranscript, partialTranscript, audioLevel, selectedVoice, interactionMode, wakeWordEnabled, vadEnabled, hasRecordPermission, errorMessage, scribeSession, lastCommand, stats)
