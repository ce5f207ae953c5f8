package com.torsario.parsai.emr.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Vital signs record for a patient.
 */
@Entity
data class Vital(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "patient_id")
    val patientId: String,
    @ColumnInfo(name = "encounter_id")
    val encounterId: String?,
    @ColumnInfo(name = "openemr_id")
    val openemrId: String?,
    @ColumnInfo(name = "fhir_id")
    val fhirId: String?,

    // Blood Pressure
    @ColumnInfo(name = "bp_systolic")
    val bpSystolic: Int?,
    @ColumnInfo(name = "bp_diastolic")
    val bpDiastolic: Int?,
    @ColumnInfo(name = "bp_position")
    val bpPosition: String?,

    // Heart Rate
    @ColumnInfo(name = "heart_rate")
    val heartRate: Int?,
    @ColumnInfo(name = "heart_rate_rhythm")
    val heartRateRhythm: String?,

    // Respiratory Rate
    @ColumnInfo(name = "respiratory_rate")
    val respiratoryRate: Int?,

    // SpO2
    @ColumnInfo(name = "oxygen_saturation")
    val oxygenSaturation: Float?,
    @ColumnInfo(name = "oxygen_supplemental")
    val oxygenSupplemental: Boolean,
    @ColumnInfo(name = "oxygen_flow_rate")
    val oxygenFlowRate: Float?,

    // Temperature
    @ColumnInfo(name = "temperature")
    val temperature: Float?,
    @ColumnInfo(name = "temperature_unit")
    val temperatureUnit: TemperatureUnit,
    @ColumnInfo(name = "temperature_site")
    val temperatureSite: String?,

    // Height & Weight
    @ColumnInfo(name = "height_inches")
    val heightInches: Float?,
    @ColumnInfo(name = "weight_pounds")
    val weightPounds: Float?,
    @ColumnInfo(name = "bmi")
    val bmi: Float?,

    // Pain Scale
    @ColumnInfo(name = "pain_level")
    val painLevel: Int?,
    @ColumnInfo(name = "pain_location")
    val painLocation: String?,

    // Blood Glucose (optional)
    @ColumnInfo(name = "blood_glucose")
    val bloodGlucose: Int?,
    @ColumnInfo(name = "glucose_timing")
    val glucoseTiming: String?,

    // Metadata
    @ColumnInfo(name = "notes")
    val notes: String?,
    @ColumnInfo(name = "recorded_by")
    val recordedBy: String?,
    @ColumnInfo(name = "recorded_at")
    val recordedAt: Long,
    @ColumnInfo(name = "needs_sync")
    val needsSync: Boolean,
    @ColumnInfo(name = "created_at")
    val createdAt: Long
)
