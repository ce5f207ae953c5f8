package com.torsario.parsai.scribe

/**
 * Copy of the state with the named fields replaced, built through its constructor.
 */
fun ScribeUiState.copy(
    isRecording: Boolean = this.isRecording,
    isPaused: Boolean = this.isPaused,
    isProcessing: Boolean = this.isProcessing,
    currentSession: ScribeSession? = this.currentSession,
    transcription: String = this.transcription,
    formattedNote: String = this.formattedNote,
    segments: List<TranscriptionSegment> = this.segments,
    icdCodes: List<IcdCode> = this.icdCodes,
    cptCodes: List<CptCode> = this.cptCodes,
    emLevel: EmLevel? = this.emLevel,
    audioLevel: Float = this.audioLevel,
    recordingDuration: Long = this.recordingDuration,
    isOnline: Boolean = this.isOnline,
    error: String? = this.error,
    progressMessage: String = this.progressMessage,
    progressPercent: Int = this.progressPercent,
    isEditing: Boolean = this.isEditing,
    editedNote: String = this.editedNote
): ScribeUiState = ScribeUiState(isRecording, isPaused, isProcessing, currentSession, transcription, formattedNote, segments, icdCodes, cptCodes, emLevel, audioLevel, recordingDuration, isOnline, error, progressMessage, progressPercent, isEditing, editedNote)
