package com.torsario.parsai.telemedicine

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * TelehealthVisit Entity
 * Holds the telehealth visit lifecycle and metadata
 */
@Entity(tableName = "telehealth_visits")
data class TelehealthVisit(
    // The "id" column; the generated DAO code reads every field directly.
    @PrimaryKey
    @JvmField
    val visitId: String = UUID.randomUUID().toString(),
    @JvmField
    val patientId: String,
    @JvmField
    val patientName: String,
    @JvmField
    val patientMrn: String? = null,
    @JvmField
    val patientDob: String? = null,
    @JvmField
    val patientPhone: String? = null,
    @JvmField
    val patientEmail: String? = null,
    @JvmField
    val providerId: String,
    @JvmField
    val providerName: String,
    @JvmField
    val providerSpecialty: String? = null,
    @JvmField
    val visitType: VisitType = VisitType.CONSULTATION,
    @JvmField
    val status: VisitStatus = VisitStatus.SCHEDULED,
    @JvmField
    val chiefComplaint: String? = null,
    @JvmField
    val notes: String? = null,

    // Scheduling
    @JvmField
    val scheduledStartTime: Long,  // Unix timestamp
    @JvmField
    val scheduledDuration: Int = 15,  // Minutes
    @JvmField
    val actualStartTime: Long? = null,
    @JvmField
    val actualEndTime: Long? = null,

    // Video Room
    @JvmField
    val roomName: String,  // Unique room identifier
    @JvmField
    val roomUrl: String? = null,
    @JvmField
    val jwtToken: String? = null,  // Cached JWT for the room
    @JvmField
    val jwtExpiry: Long? = null,

    // Recording & AI Scribe
    @JvmField
    val isRecordingEnabled: Boolean = false,
    @JvmField
    val recordingPath: String? = null,
    @JvmField
    val scribeSessionId: String? = null,  // Linked scribe session
    @JvmField
    val scribeEnabled: Boolean = false,

    // Metadata
    @JvmField
    val createdAt: Long = System.currentTimeMillis(),
    @JvmField
    val updatedAt: Long = System.currentTimeMillis()
)
