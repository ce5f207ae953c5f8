package com.torsario.parsai.emr.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A patient row must exist before any of its problems is inserted, or the foreign key rejects the
 * insert. The composite index serves filtering one patient's problems by clinical status.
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
 * The id has no default, so callers must supply a unique one. Inserting an existing id replaces
 * that row.
 */
data class Problem(
    @PrimaryKey val id:           String,
    val patientId:        String,
    val openemrId:        String?,             // OpenEMR id
    val fhirId:           String?,             // FHIR Condition.id
    val icd10Code:        String,
    val description:      String,
    val status:           ProblemStatus,
    val clinicalStatus:   ClinicalStatus      = ClinicalStatus.ACTIVE,
    val verificationStatus: VerificationStatus = VerificationStatus.CONFIRMED,
    val severity:         Severity?,
    val onsetDate:        Long?,
    val resolvedDate:     Long?,
    val diagnosedBy:      String?,
    val encounterId:      String?,
    val notes:            String?,
    val isPrimary:        Boolean             = false,
    val needsSync:        Boolean             = false,
    val createdAt:        Long,
    val updatedAt:        Long
)
