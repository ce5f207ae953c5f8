package com.torsario.parsai.emr.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Medication — maps to FHIR MedicationRequest/MedicationStatement.
 */
@Entity(tableName = "medications")
@kotlinx.serialization.Serializable
data class Medication(
    @JvmField
    @PrimaryKey
    val id: String,
    @JvmField
    val patientId: String,
    @JvmField
    val openemrId: String?,
    @JvmField
    val fhirId: String?,

    // Drug identification
    @JvmField
    val rxnormCode: String?,            // RxNorm CUI
    @JvmField
    val ndcCode: String?,               // National Drug Code
    @JvmField
    val drugName: String,
    @JvmField
    val genericName: String?,
    @JvmField
    val brandName: String?,
    @JvmField
    val strength: String?,              // "500mg", "10mg/5ml", etc.
    @JvmField
    val form: MedicationForm,
    @JvmField
    val route: MedicationRoute,

    // Dosing
    @JvmField
    val dose: String?,                  // "500", "10"
    @JvmField
    val doseUnit: String?,              // "mg", "ml", "tablet"
    @JvmField
    val frequency: String?,             // "BID", "TID", "QID", "q4h PRN"
    @JvmField
    val instructions: String?,          // "Take with food. Avoid alcohol."
    @JvmField
    val quantity: Int?,                 // 30 tablets
    @JvmField
    val refills: Int = 0,
    @JvmField
    val refillsRemaining: Int = 0,
    @JvmField
    val daysSupply: Int?,

    // Status & dates
    @JvmField
    val status: MedicationStatus,
    @JvmField
    val startDate: Long?,
    @JvmField
    val endDate: Long?,
    @JvmField
    val lastFillDate: Long?,
    @JvmField
    val prescribedBy: String?,          // Provider name
    @JvmField
    val pharmacyId: String?,
    @JvmField
    val pharmacyName: String?,

    // Clinical flags
    @JvmField
    val isPrn: Boolean = false,         // As needed
    @JvmField
    val isControlled: Boolean = false,  // Schedule II-V
    @JvmField
    val deaSchedule: String?,           // "II", "III", "IV", "V"
    @JvmField
    val interactionSeverity: InteractionSeverity?,
    @JvmField
    val interactionDetails: String?,
    @JvmField
    val notes: String?,

    // EMR
    @JvmField
    val encounterId: String?,
    @JvmField
    val needsSync: Boolean = true,

    // e-Prescribing
    @JvmField
    val needsEprescribe: Boolean = false,
    @JvmField
    val eprescribeStatus: EprescribeStatus?,

    @JvmField

    val createdAt: Long = System.currentTimeMillis(),
    @JvmField
    val updatedAt: Long = System.currentTimeMillis()
)
