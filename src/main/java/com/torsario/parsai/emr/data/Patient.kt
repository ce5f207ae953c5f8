package com.torsario.parsai.emr.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Patient — core EMR entity, cached locally in Room for offline access.
 */
@Entity(
    tableName = "patients",
    indices   = [Index("mrn"), Index("lastName"), Index("openemrId")]
)
/**
 * id defaults to a random UUID, so two copies built without an explicit id become separate rows.
 * createdAt and updatedAt are each read from the clock at construction, so they may differ by a
 * millisecond and are not refreshed by copy().
 */
data class Patient(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),

    // ── Identifiers ──────────────────────────────────────────────────────────
    val mrn:      String,           // Medical Record Number
    val openemrId: String? = null,  // OpenEMR patient id
    val fhirId:    String? = null,  // FHIR Patient.id

    // ── Demographics ─────────────────────────────────────────────────────────
    val firstName:  String,
    val middleName: String? = null,
    val lastName:   String,
    val dob:        Long,                      // epoch millis
    val gender:     Gender  = Gender.UNKNOWN,
    val ssnLast4:   String? = null,            // last 4 only

    // ── Contact ───────────────────────────────────────────────────────────────
    val phone:       String? = null,
    val phoneCell:   String? = null,
    val email:       String? = null,

    // ── Address ───────────────────────────────────────────────────────────────
    val addressStreet:  String? = null,
    val addressCity:    String? = null,
    val addressState:   String? = null,
    val addressZip:     String? = null,

    // ── Clinical ──────────────────────────────────────────────────────────────
    val emergencyContactName:  String? = null,
    val emergencyContactPhone: String? = null,
    val insurancePrimary:      String? = null,
    val insurancePrimaryId:    String? = null,
    val primaryProviderId:     String? = null,
    val pharmacyId:            String? = null,

    // ── App meta ──────────────────────────────────────────────────────────────
    val photoUri:     String?  = null,
    val notes:        String?  = null,
    val isActive:     Boolean  = true,
    val isDeceased:   Boolean  = false,
    val needsSync:    Boolean  = false,          // dirty flag for sync
    val lastSyncedAt: Long?    = null,

    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
