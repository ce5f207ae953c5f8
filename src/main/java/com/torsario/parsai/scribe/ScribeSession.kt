/*
 * Defines the Room row for one scribe session in the scribe_sessions table, keyed by a random UUID
 * string when no id is given. Segments and the ICD and CPT codes are kept as JSON text that
 * defaults to an empty array, while emLevelJson stays null until set.
 */
package com.torsario.parsai.scribe

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * The class is immutable, so a change is made with copy() and written back through the DAO, and
 * copy() keeps the old timestamps unless new ones are passed.
 */
@Entity(tableName = "scribe_sessions")
data class ScribeSession(
    @PrimaryKey
    @JvmField val id: String = UUID.randomUUID().toString(),
    @JvmField val patientId: String? = null,
    @JvmField val patientName: String? = null,
    @JvmField val noteType: ScribeNoteType = ScribeNoteType.SOAP,
    @JvmField val status: ScribeSessionStatus = ScribeSessionStatus.RECORDING,
    @JvmField val title: String = "",
    @JvmField val rawTranscription: String = "",
    @JvmField val formattedNote: String = "",
    @JvmField val segmentsJson: String = "[]",
    @JvmField val icdCodesJson: String = "[]",
    @JvmField val cptCodesJson: String = "[]",
    @JvmField val emLevelJson: String? = null,
    @JvmField val specialty: String? = null,
    @JvmField val audioFilePath: String? = null,
    @JvmField val audioDurationMs: Long = 0L,
    @JvmField val isOffline: Boolean = false,
    @JvmField val needsSync: Boolean = false,
    @JvmField val createdAt: Long = System.currentTimeMillis(),
    @JvmField val updatedAt: Long = System.currentTimeMillis(),
    @JvmField val finalizedAt: Long? = null,
    @JvmField val exportedAt: Long? = null,
    @JvmField val exportFormat: ExportFormat? = null,
    @JvmField val notes: String = ""
)
