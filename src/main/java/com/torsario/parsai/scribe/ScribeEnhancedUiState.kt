package com.torsario.parsai.scribe

/**
 * Immutable snapshot of the scribe screen, with one instance per render. Changes are made by
 * building a new state through copy rather than by mutating fields. Lists, sets and the map are
 * stored by reference, so callers must not modify them after handing them in.
 */
data class ScribeEnhancedUiState(
    val isRecording: Boolean = false,
    val isPaused: Boolean = false,
    val isProcessing: Boolean = false,
    val recordingDuration: Long = 0L,
    val audioLevel: Float = 0f,
    val currentSession: EnhancedScribeSession? = null,
    val selectedNoteType: EnhancedNoteType = EnhancedNoteType.SOAP,
    val selectedSpecialty: MedicalSpecialty? = null,
    val rawTranscription: String = "",
    val segments: List<EnhancedTranscriptionSegment> = emptyList(),
    val partialTranscription: String = "",
    val formattedNote: String = "",
    val noteSections: Map<String, String> = emptyMap(),
    val isEditing: Boolean = false,
    val editedNote: String = "",
    val icdCodes: List<EnhancedIcdCode> = emptyList(),
    val cptCodes: List<EnhancedCptCode> = emptyList(),
    val emLevel: EnhancedEmLevel? = null,
    val selectedIcdCodes: Set<String> = emptySet(),
    val selectedCptCodes: Set<String> = emptySet(),
    val isOnline: Boolean = true,
    val isSyncing: Boolean = false,
    val pendingSyncCount: Int = 0,
    val progressPercent: Int = 0,
    val progressMessage: String = "",
    val error: String? = null,
    val showError: Boolean = false,
    val showNoteTypeDialog: Boolean = false,
    val showSpecialtyDialog: Boolean = false,
    val showExportDialog: Boolean = false,
    val showPatientDialog: Boolean = false,
    val patientId: String? = null,
    val patientName: String = "",
    val patientMrn: String = "",
    val selectedTab: Int = 0
)
