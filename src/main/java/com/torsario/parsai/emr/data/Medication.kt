package com.torsario.parsai.emr.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Medication — maps to FHIR MedicationRequest/MedicationStatement.
 */
@Entity(tableName = "medications")
data class Medication(
    @PrimaryKey
    val id: String,
    val patientId: String,
    val openemrId: String?,
    val fhirId: String?,

    // Drug identification
    val rxnormCode: String?,            // RxNorm CUI
    val ndcCode: String?,               // National Drug Code
    val drugName: String,
    val genericName: String?,
    val brandName: String?,
    val strength: String?,              // "500mg", "10mg/5ml", etc.
    val form: MedicationForm,
    val route: MedicationRoute,

    // Dosing
    val dose: String?,                  // "500", "10"
    val doseUnit: String?,              // "mg", "ml", "tablet"
    val frequency: String?,             // "BID", "TID", "QID", "q4h PRN"
    val instructions: String?,          // "Take with food. Avoid alcohol."
    val quantity: Int?,                 // 30 tablets
    val refills: Int = 0,
    val refillsRemaining: Int = 0,
    val daysSupply: Int?,

    // Status & dates
    val status: MedicationStatus,
    val startDate: Long?,
    val endDate: Long?,
    val lastFillDate: Long?,
    val prescribedBy: String?,          // Provider name
    val pharmacyId: String?,
    val pharmacyName: String?,

    // Clinical flags
    val isPrn: Boolean = false,         // As needed
    val isControlled: Boolean = false,  // Schedule II-V
    val deaSchedule: String?,           // "II", "III", "IV", "V"
    val interactionSeverity: InteractionSeverity?,
    val interactionDetails: String?,
    val notes: String?,

    // EMR
    val encounterId: String?,
    val needsSync: Boolean = true,

    // e-Prescribing
    val needsEprescribe: Boolean = false,
    val eprescribeStatus: EprescribeStatus?,

    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
