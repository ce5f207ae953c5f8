package com.torsario.parsai.emr.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per lab result in the "labs" table, keyed by a string id. The numeric value and
 * reference bounds are nullable, so a text-only result fills just value.
 */
@Entity(tableName = "labs")
data class Lab(
    @PrimaryKey
    val id: String,
    val patientId: String,
    val encounterId: String?,
    val openemrId: String?,
    val fhirId: String?,

    // Order info
    val orderId: String?,
    val loincCode: String?,
    val testName: String,
    val testCategory: LabCategory,

    // Result
    val value: String?,
    val valueNumeric: Float?,
    val unit: String?,
    val referenceRange: String?,
    val referenceLow: Float?,
    val referenceHigh: Float?,
    val interpretation: LabInterpretation,
    val status: LabStatus,
    val isCritical: Boolean,
    val criticalNotified: Boolean,

    // Source lab
    val performingLab: String?,
    val orderedBy: String?,

    // Timestamps
    val orderedAt: Long?,
    val collectedAt: Long?,
    val resultedAt: Long?,
    val notes: String?,

    val needsSync: Boolean,
    val createdAt: Long,
    val updatedAt: Long
)
