/*
 * Holds one patient allergy as a Room row, which kotlinx.serialization can also turn into a
 * serialized form and back. The enum fields category, criticality, reactionSeverity and
 * verificationStatus hold fixed value sets. isActive and needsSync are the flags that AllergyDao
 * filters on.
 */
package com.torsario.parsai.emr.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table takes the class name, and AllergyDao reaches it as allergy because SQLite table names
 * ignore case. Rows whose isActive is false drop out of the patient reads, and rows with needsSync
 * true are the ones getAllergiesNeedingSync returns.
 */
@Entity
@kotlinx.serialization.Serializable
data class Allergy(
    @JvmField
    @PrimaryKey val id: String,
    @JvmField
    val patientId: String,
    @JvmField
    val openemrId: String?,
    @JvmField
    val fhirId: String?,

    // === ALLERGEN INFORMATION ===
    @JvmField
    val allergen: String,                       // "Penicillin", "Peanuts", "Aspirin"
    @JvmField
    val allergenCode: String?,

    // === CATEGORY AND CRITICALITY ===
    @JvmField
    val category: AllergyCategory,
    @JvmField
    val criticality: AllergyCriticality,

    // === REACTION ===
    @JvmField
    val reaction: String?,                      // "Rash", "Anaphylaxis", "Hives"
    @JvmField
    val reactionSeverity: Severity?,

    // === DATES ===
    @JvmField
    val onsetDate: Long?,
    @JvmField
    val recordedDate: Long,
    @JvmField
    val recordedBy: String?,

    // === STATUS ===
    @JvmField
    val verificationStatus: AllergyVerificationStatus,

    // === NOTES ===
    @JvmField
    val notes: String?,

    // === SYNC STATUS ===
    @JvmField
    val isActive: Boolean,
    @JvmField
    val needsSync: Boolean,
    @JvmField
    val createdAt: Long,
    @JvmField
    val updatedAt: Long
)
