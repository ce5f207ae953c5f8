package com.torsario.parsai.scribe

/**
 * Copy of the state with the named fields replaced, built through its constructor.
 */
fun ScribeEnhancedUiState.copy(
    isRecording: Boolean = this.isRecording,
    isPaused: Boolean = this.isPaused,
    isProcessing: Boolean = this.isProcessing,
    recordingDuration: Long = this.recordingDuration,
    audioLevel: Float = this.audioLevel,
    currentSession: EnhancedScribeSession? = this.currentSession,
    selectedNoteType: EnhancedNoteType = this.selectedNoteType,
    selectedSpecialty: MedicalSpecialty? = this.selectedSpecialty,
    rawTranscription: String = this.rawTranscription,
    segments: List<EnhancedTranscriptionSegment> = this.segments,
    partialTranscription: String = this.partialTranscription,
    formattedNote: String = this.formattedNote,
    noteSections: Map<String, String> = this.noteSections,
    isEditing: Boolean = this.isEditing,
    editedNote: String = this.editedNote,
    icdCodes: List<EnhancedIcdCode> = this.icdCodes,
    cptCodes: List<EnhancedCptCode> = this.cptCodes,
    emLevel: EnhancedEmLevel? = this.emLevel,
    selectedIcdCodes: Set<String> = this.selectedIcdCodes,
    selectedCptCodes: Set<String> = this.selectedCptCodes,
    isOnline: Boolean = this.isOnline,
    isSyncing: Boolean = this.isSyncing,
    pendingSyncCount: Int = this.pendingSyncCount,
    progressPercent: Int = this.progressPercent,
    progressMessage: String = this.progressMessage,
    error: String? = this.error,
    showError: Boolean = this.showError,
    showNoteTypeDialog: Boolean = this.showNoteTypeDialog,
    showSpecialtyDialog: Boolean = this.showSpecialtyDialog,
    showExportDialog: Boolean = this.showExportDialog,
    showPatientDialog: Boolean = this.showPatientDialog,
    patientId: String? = this.patientId,
    patientName: String = this.patientName,
    patientMrn: String = this.patientMrn,
    selectedTab: Int = this.selectedTab
): ScribeEnhancedUiState = ScribeEnhancedUiState(isRecording, isPaused, isProcessing, recordingDuration, audioLevel, currentSession, selectedNoteType, selectedSpecialty, rawTranscription, segments, partialTranscription, formattedNote, noteSections, isEditing, editedNote, icdCodes, cptCodes, emLevel, selectedIcdCodes, selectedCptCodes, isOnline, isSyncing, pendingSyncCount, progressPercent, progressMessage, error, showError, showNoteTypeDialog, showSpecialtyDialog, showExportDialog, showPatientDialog, patientId, patientName, patientMrn, selectedTab)
