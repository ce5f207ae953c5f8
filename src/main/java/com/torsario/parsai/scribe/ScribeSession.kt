package com.torsario.parsai.scribe

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Room row for one scribe session. The id defaults to a random UUID string, and the JSON columns
 * default to "[]" so an unset list still parses as empty. createdAt and updatedAt default to the
 * time the object is built.
 */
@Entity(tableName = "scribe_sessions")
internal data class ScribeSession(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val patientId: String? = null,
    val patientName: String? = null,
    val noteType: ScribeNoteType = ScribeNoteType.SOAP,
    val status: ScribeSessionStatus = ScribeSessionStatus.RECORDING,
    val title: String = "",
    val rawTranscription: String = "",
    val formattedNote: String = "",
    val segmentsJson: String = "[]",
    val icdCodesJson: String = "[]",
    val cptCodesJson: String = "[]",
    val emLevelJson: String? = null,
    val specialty: String? = null,
    val audioFilePath: String? = null,
    val audioDurationMs: Long = 0L,
    val isOffline: Boolean = false,
    val needsSync: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val finalizedAt: Long? = null,
    val exportedAt: Long? = null,
    val exportFormat: ExportFormat? = null,
    val notes: String = ""
)
