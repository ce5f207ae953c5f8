/*
 * Room entity for one lab test, stored as a row of the labs table and also serializable with
 * kotlinx.serialization. It holds the order, the result with its reference limits and flags, and
 * timestamps. LabDao queries isCritical together with criticalNotified to find unacknowledged
 * critical results, and needsSync to find rows waiting for sync. JvmField exposes each property to
 * Java as a plain field.
 */
package com.torsario.parsai.emr.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The string id is supplied by the caller, so LabDao.insert with an existing id replaces the whole
 * row.
 */
@Entity(tableName = "labs")
@kotlinx.serialization.Serializable
data class Lab(
    @JvmField
    @PrimaryKey
    val id: String,
    @JvmField
    val patientId: String,
    @JvmField
    val encounterId: String?,
    @JvmField
    val openemrId: String?,
    @JvmField
    val fhirId: String?,

    // Order info
    @JvmField
    val orderId: String?,
    @JvmField
    val loincCode: String?,
    @JvmField
    val testName: String,
    @JvmField
    val testCategory: LabCategory,

    // Result
    @JvmField
    val value: String?,
    @JvmField
    val valueNumeric: Float?,
    @JvmField
    val unit: String?,
    @JvmField
    val referenceRange: String?,
    @JvmField
    val referenceLow: Float?,
    @JvmField
    val referenceHigh: Float?,
    @JvmField
    val interpretation: LabInterpretation,
    @JvmField
    val status: LabStatus,
    @JvmField
    val isCritical: Boolean,
    @JvmField
    val criticalNotified: Boolean,

    // Source lab
    @JvmField
    val performingLab: String?,
    @JvmField
    val orderedBy: String?,

    // Timestamps
    @JvmField
    val orderedAt: Long?,
    @JvmField
    val collectedAt: Long?,
    @JvmField
    val resultedAt: Long?,
    @JvmField
    val notes: String?,

    @JvmField

    val needsSync: Boolean,
    @JvmField
    val createdAt: Long,
    @JvmField
    val updatedAt: Long
)
