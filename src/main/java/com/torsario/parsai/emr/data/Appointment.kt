/*
 * Describes one scheduled patient visit as a Room row, with its timing, provider, facility,
 * telehealth, recurrence, reminder and outcome details. AppointmentDao selects rows by
 * appointmentDate and orders them by startTime. It changes a row either by a full update or
 * through updateStatus, which writes only status and updatedAt.
 */
package com.torsario.parsai.emr.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores enums by name when no type converter is set, and AppointmentDao's 'CANCELLED' text
 * filter depends on that. Renaming an AppointmentStatus constant would stop stored rows from
 * matching it. appointmentDate, startTime, endTime and durationMinutes are separate columns that
 * nothing here keeps in step.
 */
@Entity
data class Appointment(
    @JvmField
    @PrimaryKey val id: String,
    @JvmField
    val patientId: String,
    @JvmField
    val openemrId: String?,
    @JvmField
    val fhirId: String?,
    @JvmField
    val encounterId: String?,

    // === APPOINTMENT DETAILS ===
    @JvmField
    val appointmentType: AppointmentType,
    @JvmField
    val status: AppointmentStatus,
    @JvmField
    val appointmentDate: Long,
    @JvmField
    val startTime: Long,
    @JvmField
    val endTime: Long,
    @JvmField
    val durationMinutes: Int,

    // === PROVIDER ===
    @JvmField
    val providerId: String?,
    @JvmField
    val providerName: String?,

    // === FACILITY ===
    @JvmField
    val facilityId: String?,
    @JvmField
    val facilityName: String?,
    @JvmField
    val room: String?,

    // === CONTENT ===
    @JvmField
    val reason: String?,
    @JvmField
    val notes: String?,
    @JvmField
    val patientInstructions: String?,

    // === TELEHEALTH ===
    @JvmField
    val isTelehealth: Boolean,
    @JvmField
    val telehealthUrl: String?,

    // === RECURRENCE ===
    @JvmField
    val isRecurring: Boolean,
    @JvmField
    val recurrenceRule: String?,

    // === REMINDERS ===
    @JvmField
    val reminderSent: Boolean,
    @JvmField
    val reminderTime: Long?,

    // === OUTCOMES ===
    @JvmField
    val checkInTime: Long?,
    @JvmField
    val noShowReason: String?,
    @JvmField
    val cancellationReason: String?,

    // === SYNC STATUS ===
    @JvmField
    val needsSync: Boolean,
    @JvmField
    val createdAt: Long,
    @JvmField
    val updatedAt: Long
)
