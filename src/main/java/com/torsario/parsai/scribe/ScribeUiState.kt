package com.torsario.parsai.scribe

/**
 * Immutable screen snapshot; change it through copy so untouched fields carry over.
 */
data class ScribeUiState(
    val isRecording: Boolean,
    val isPaused: Boolean,
    val isProcessing: Boolean,
    val currentSession: ScribeSession?,
    val transcription: String,
    val formattedNote: String,
    val segments: List<TranscriptionSegment>,
    val icdCodes: List<IcdCode>,
    val cptCodes: List<CptCode>,
    val emLevel: EmLevel?,
    val audioLevel: Float,
    val recordingDuration: Long,
    val isOnline: Boolean,
    val error: String?,
    val progressMessage: String,
    val progressPercent: Int,
    val isEditing: Boolean,
    val editedNote: String
)
