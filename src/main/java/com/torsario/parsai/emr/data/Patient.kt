/*
 * Defines the Room row stored in the patients table. Its indices on mrn, lastName and openemrId
 * match the columns PatientDao looks up, searches and sorts by. Each row holds a local id, remote
 * ids for OpenEMR and FHIR, demographics, contact details and app state. Sync state lives in
 * needsSync: getNeedingSync returns rows where it is set, and updateSyncedAt or updateUuidAndSync
 * clear it while recording the remote id and lastSyncedAt.
 */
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
 * Defaults are evaluated on each construction: id gets a fresh random UUID string, and createdAt
 * and updatedAt both get the current epoch millis. copy() keeps the existing values unless they
 * are overridden. Because id is the primary key that Problem.patientId references with cascade
 * delete, a new id means a new patient row rather than an update of an existing one.
 */
data class Patient(
    @JvmField
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),

    // ── Identifiers ──────────────────────────────────────────────────────────
    @JvmField
    val mrn:      String,           // Medical Record Number
    @JvmField
    val openemrId: String? = null,  // OpenEMR patient id
    @JvmField
    val fhirId:    String? = null,  // FHIR Patient.id

    // ── Demographics ─────────────────────────────────────────────────────────
    @JvmField
    val firstName:  String,
    @JvmField
    val middleName: String? = null,
    @JvmField
    val lastName:   String,
    @JvmField
    val dob:        Long,                      // epoch millis
    @JvmField
    val gender:     Gender  = Gender.UNKNOWN,
    @JvmField
    val ssnLast4:   String? = null,            // last 4 only

    // ── Contact ───────────────────────────────────────────────────────────────
    @JvmField
    val phone:       String? = null,
    @JvmField
    val phoneCell:   String? = null,
    @JvmField
    val email:       String? = null,

    // ── Address ───────────────────────────────────────────────────────────────
    @JvmField
    val addressStreet:  String? = null,
    @JvmField
    val addressCity:    String? = null,
    @JvmField
    val addressState:   String? = null,
    @JvmField
    val addressZip:     String? = null,

    // ── Clinical ──────────────────────────────────────────────────────────────
    @JvmField
    val emergencyContactName:  String? = null,
    @JvmField
    val emergencyContactPhone: String? = null,
    @JvmField
    val insurancePrimary:      String? = null,
    @JvmField
    val insurancePrimaryId:    String? = null,
    @JvmField
    val primaryProviderId:     String? = null,
    @JvmField
    val pharmacyId:            String? = null,

    // ── App meta ──────────────────────────────────────────────────────────────
    @JvmField
    val photoUri:     String?  = null,
    @JvmField
    val notes:        String?  = null,
    @JvmField
    val isActive:     Boolean  = true,
    @JvmField
    val isDeceased:   Boolean  = false,
    @JvmField
    val needsSync:    Boolean  = false,          // dirty flag for sync
    @JvmField
    val lastSyncedAt: Long?    = null,

    @JvmField

    val createdAt: Long = System.currentTimeMillis(),
    @JvmField
    val updatedAt: Long = System.currentTimeMillis(),
)
