package com.torsario.parsai.emr.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for one allergy of one patient; queries read only rows with isActive set, so
 * clearing it hides a row without deleting it.
 */
@Entity
data class Allergy(
    @PrimaryKey val id: String,
    val patientId: String,
    val openemrId: String?,
    val fhirId: String?,

    // === ALLERGEN INFORMATION ===
    val allergen: String,                       // "Penicillin", "Peanuts", "Aspirin"
    val allergenCode: String?,

    // === CATEGORY AND CRITICALITY ===
    val category: AllergyCategory,
    val criticality: AllergyCriticality,

    // === REACTION ===
    val reaction: String?,                      // "Rash", "Anaphylaxis", "Hives"
    val reactionSeverity: Severity?,

    // === DATES ===
    val onsetDate: Long?,
    val recordedDate: Long,
    val recordedBy: String?,

    // === STATUS ===
    val verificationStatus: AllergyVerificationStatus,

    // === NOTES ===
    val notes: String?,

    // === SYNC STATUS ===
    val isActive: Boolean,
    val needsSync: Boolean,
    val createdAt: Long,
    val updatedAt: Long
)
