package com.torsario.parsai.emr.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for one visit; appointmentDate is matched exactly by observeByDate, so it must hold
 * the same value for every visit on one day.
 */
@Entity
data class Appointment(
    @PrimaryKey val id: String,
    val patientId: String,
    val openemrId: String?,
    val fhirId: String?,
    val encounterId: String?,

    // === APPOINTMENT DETAILS ===
    val appointmentType: AppointmentType,
    val status: AppointmentStatus,
    val appointmentDate: Long,
    val startTime: Long,
    val endTime: Long,
    val durationMinutes: Int,

    // === PROVIDER ===
    val providerId: String?,
    val providerName: String?,

    // === FACILITY ===
    val facilityId: String?,
    val facilityName: String?,
    val room: String?,

    // === CONTENT ===
    val reason: String?,
    val notes: String?,
    val patientInstructions: String?,

    // === TELEHEALTH ===
    val isTelehealth: Boolean,
    val telehealthUrl: String?,

    // === RECURRENCE ===
    val isRecurring: Boolean,
    val recurrenceRule: String?,

    // === REMINDERS ===
    val reminderSent: Boolean,
    val reminderTime: Long?,

    // === OUTCOMES ===
    val checkInTime: Long?,
    val noShowReason: String?,
    val cancellationReason: String?,

    // === SYNC STATUS ===
    val needsSync: Boolean,
    val createdAt: Long,
    val updatedAt: Long
)
