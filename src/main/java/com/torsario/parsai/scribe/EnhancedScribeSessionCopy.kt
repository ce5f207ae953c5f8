package com.torsario.parsai.scribe

/**
 * Copy of the session with the named fields replaced, built through its constructor.
 */
fun EnhancedScribeSession.copy(
    sessionId: String = this.sessionId,
    metadata: SessionMetadata = this.metadata,
    status: EnhancedSessionStatus = this.status,
    rawTranscription: String = this.rawTranscription,
    segments: List<EnhancedTranscriptionSegment> = this.segments,
    formattedNote: String = this.formattedNote,
    noteSections: Map<String, String> = this.noteSections,
    icdCodes: List<EnhancedIcdCode> = this.icdCodes,
    cptCodes: List<EnhancedCptCode> = this.cptCodes,
    emLevel: EnhancedEmLevel? = this.emLevel,
    audioMetadata: AudioMetadata? = this.audioMetadata,
    isOffline: Boolean = this.isOffline,
    needsSync: Boolean = this.needsSync,
    syncAttempts: Int = this.syncAttempts,
    lastSyncAttempt: Long? = this.lastSyncAttempt,
    createdAt: Long = this.createdAt,
    updatedAt: Long = this.updatedAt,
    finalizedAt: Long? = this.finalizedAt,
    signedAt: Long? = this.signedAt,
    exportedAt: Long? = this.exportedAt,
    exports: List<ExportResult> = this.exports,
    providerNotes: String? = this.providerNotes,
    attestation: String? = this.attestation
): EnhancedScribeSession = EnhancedScribeSession(sessionId, metadata, status, rawTranscription, segments, formattedNote, noteSections, icdCodes, cptCodes, emLevel, audioMetadata, isOffline, needsSync, syncAttempts, lastSyncAttempt, createdAt, updatedAt, finalizedAt, signedAt, exportedAt, exports, providerNotes, attestation)
