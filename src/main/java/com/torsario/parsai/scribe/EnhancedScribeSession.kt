package com.torsario.parsai.scribe

import java.util.UUID

/**
 * One enhanced scribe session: its metadata, transcript, note, codes and export history.
 */
data class EnhancedScribeSession(
    val sessionId: String = UUID.randomUUID().toString(),
    val metadata: SessionMetadata,
    val status: EnhancedSessionStatus = EnhancedSessionStatus.INITIALIZING,
    val rawTranscription: String = "",
    val segments: List<EnhancedTranscriptionSegment> = emptyList(),
    val formattedNote: String = "",
    val noteSections: Map<String, String> = emptyMap(),
    val icdCodes: List<EnhancedIcdCode> = emptyList(),
    val cptCodes: List<EnhancedCptCode> = emptyList(),
    val emLevel: EnhancedEmLevel? = null,
    val audioMetadata: AudioMetadata? = AudioMetadata(),
    val isOffline: Boolean = false,
    val needsSync: Boolean = false,
    val syncAttempts: Int = 0,
    val lastSyncAttempt: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val finalizedAt: Long? = null,
    val signedAt: Long? = null,
    val exportedAt: Long? = null,
    val exports: List<ExportResult> = emptyList(),
    val providerNotes: String = "",
    val attestation: String? = null
)
