/*
 * Defines the Room row for one coded problem of a patient in the problems table, tied to a Patient
 * by patientId and coded by icd10Code. ProblemDao inserts, updates and observes these rows, and
 * getProblemsNeedingSync selects rows whose needsSync flag is set.
 */
package com.torsario.parsai.emr.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign key lets a problem be stored only for an existing patient id, and deleting or
 * replacing that patient row removes its problems. The composite index serves lookups by patient
 * and clinical status.
 */
@Entity(
    tableName = "problems",
    foreignKeys = [ForeignKey(
        entity        = Patient::class,
        parentColumns = ["id"],
        childColumns  = ["patientId"],
        onDelete      = ForeignKey.CASCADE   // cascade-delete problems when patient removed
    )],
    indices = [
        Index("patientId"),
        Index("status"),
        Index("clinicalStatus"),
        Index("openemrId"),
        Index(value = ["patientId", "clinicalStatus"])
    ]
)
/**
 * Unlike Patient, every field without a default must be supplied, including id, createdAt and
 * updatedAt.
 */
@kotlinx.serialization.Serializable
data class Problem(
    @JvmField
    @PrimaryKey val id:           String,
    @JvmField
    val patientId:        String,
    @JvmField
    val openemrId:        String?,             // OpenEMR id
    @JvmField
    val fhirId:           String?,             // FHIR Condition.id
    @JvmField
    val icd10Code:        String,
    @JvmField
    val description:      String,
    @JvmField
    val status:           ProblemStatus,
    @JvmField
    val clinicalStatus:   ClinicalStatus      = ClinicalStatus.ACTIVE,
    @JvmField
    val verificationStatus: VerificationStatus = VerificationStatus.CONFIRMED,
    @JvmField
    val severity:         Severity?,
    @JvmField
    val onsetDate:        Long?,
    @JvmField
    val resolvedDate:     Long?,
    @JvmField
    val diagnosedBy:      String?,
    @JvmField
    val encounterId:      String?,
    @JvmField
    val notes:            String?,
    @JvmField
    val isPrimary:        Boolean             = false,
    @JvmField
    val needsSync:        Boolean             = false,
    @JvmField
    val createdAt:        Long,
    @JvmField
    val updatedAt:        Long
)
