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
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val patientId: String,
    val patientName: String,
    val patientMrn: String? = null,
    val patientDob: String? = null,
    val patientPhone: String? = null,
    val patientEmail: String? = null,
    val providerId: String,
    val providerName: String,
    val providerSpecialty: String? = null,
    val visitType: VisitType = VisitType.CONSULTATION,
    val status: VisitStatus = VisitStatus.SCHEDULED,
    val chiefComplaint: String? = null,
    val notes: String? = null,

    // Scheduling
    val scheduledStartTime: Long,  // Unix timestamp
    val scheduledDuration: Int = 15,  // Minutes
    val actualStartTime: Long? = null,
    val actualEndTime: Long? = null,

    // Video Room
    val roomName: String,  // Unique room identifier
    val roomUrl: String? = null,
    val jwtToken: String? = null,  // Cached JWT for the room
    val jwtExpiry: Long? = null,

    // Recording & AI Scribe
    val isRecordingEnabled: Boolean = false,
    val recordingPath: String? = null,
    val scribeSessionId: String? = null,  // Linked scribe session
    val scribeEnabled: Boolean = false,

    // Metadata
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
