package com.torsario.parsai.emr.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Vital signs record for a patient.
 */
@Entity
@kotlinx.serialization.Serializable
data class Vital(
    @JvmField
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "patient_id")
    @JvmField
    val patientId: String,
    @ColumnInfo(name = "encounter_id")
    @JvmField
    val encounterId: String?,
    @ColumnInfo(name = "openemr_id")
    @JvmField
    val openemrId: String?,
    @ColumnInfo(name = "fhir_id")
    @JvmField
    val fhirId: String?,

    // Blood Pressure
    @ColumnInfo(name = "bp_systolic")
    @JvmField
    val bpSystolic: Int?,
    @ColumnInfo(name = "bp_diastolic")
    @JvmField
    val bpDiastolic: Int?,
    @ColumnInfo(name = "bp_position")
    @JvmField
    val bpPosition: String?,

    // Heart Rate
    @ColumnInfo(name = "heart_rate")
    @JvmField
    val heartRate: Int?,
    @ColumnInfo(name = "heart_rate_rhythm")
    @JvmField
    val heartRateRhythm: String?,

    // Respiratory Rate
    @ColumnInfo(name = "respiratory_rate")
    @JvmField
    val respiratoryRate: Int?,

    // SpO2
    @ColumnInfo(name = "oxygen_saturation")
    @JvmField
    val oxygenSaturation: Float?,
    @ColumnInfo(name = "oxygen_supplemental")
    @JvmField
    val oxygenSupplemental: Boolean,
    @ColumnInfo(name = "oxygen_flow_rate")
    @JvmField
    val oxygenFlowRate: Float?,

    // Temperature
    @ColumnInfo(name = "temperature")
    @JvmField
    val temperature: Float?,
    @ColumnInfo(name = "temperature_unit")
    @JvmField
    val temperatureUnit: TemperatureUnit,
    @ColumnInfo(name = "temperature_site")
    @JvmField
    val temperatureSite: String?,

    // Height & Weight
    @ColumnInfo(name = "height_inches")
    @JvmField
    val heightInches: Float?,
    @ColumnInfo(name = "weight_pounds")
    @JvmField
    val weightPounds: Float?,
    @ColumnInfo(name = "bmi")
    @JvmField
    val bmi: Float?,

    // Pain Scale
    @ColumnInfo(name = "pain_level")
    @JvmField
    val painLevel: Int?,
    @ColumnInfo(name = "pain_location")
    @JvmField
    val painLocation: String?,

    // Blood Glucose (optional)
    @ColumnInfo(name = "blood_glucose")
    @JvmField
    val bloodGlucose: Int?,
    @ColumnInfo(name = "glucose_timing")
    @JvmField
    val glucoseTiming: String?,

    // Metadata
    @ColumnInfo(name = "notes")
    @JvmField
    val notes: String?,
    @ColumnInfo(name = "recorded_by")
    @JvmField
    val recordedBy: String?,
    @ColumnInfo(name = "recorded_at")
    @JvmField
    val recordedAt: Long,
    @ColumnInfo(name = "needs_sync")
    @JvmField
    val needsSync: Boolean,
    @ColumnInfo(name = "created_at")
    @JvmField
    val createdAt: Long
)
