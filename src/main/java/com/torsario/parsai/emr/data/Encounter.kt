/*
 * A Room entity that stores one row per patient visit in the encounters table. It holds the
 * visit's note sections, diagnosis and procedure codes as JSON text, timing, telehealth, signing,
 * billing and sync flags. The primary constructor takes every column and is used when rows are
 * read or copied. The secondary constructor starts a new visit. EncounterDao inserts and updates
 * these rows, and can change single columns in place, such as status, signing and the scribe link.
 * @JvmField exposes each property to Java as a plain field.
 */
package com.torsario.parsai.emr.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

// ============ DATA MODELS ============

@Entity(tableName = "encounters")
data class Encounter(
    @JvmField
    @PrimaryKey val id: String,
    @JvmField
    val patientId: String,
    @JvmField
    val openemrId: String?,
    @JvmField
    val fhirId: String?,
    @JvmField
    val scribeSessionId: String?, // Link to the scribe session
    @JvmField
    val encounterType: EncounterType,
    @JvmField
    val encounterClass: EncounterClass,
    @JvmField
    val status: EncounterStatus,
    @JvmField
    val chiefComplaint: String?,
    @JvmField
    val hpi: String?,
    @JvmField
    val ros: String?,
    @JvmField
    val physicalExam: String?,
    @JvmField
    val assessment: String?,
    @JvmField
    val plan: String?,
    @JvmField
    val noteType: String?,
    @JvmField
    val formattedNote: String?,
    @JvmField
    val providerId: String?,
    @JvmField
    val providerName: String?,
    @JvmField
    val facilityId: String?,
    @JvmField
    val facilityName: String?,
    @JvmField
    val serviceCategory: String?,
    @JvmField
    val reasonForVisit: String?,
    @JvmField
    val diagnosisCodesJson: String,
    @JvmField
    val procedureCodesJson: String,
    @JvmField
    val emLevel: String?,
    @JvmField
    val emTimeMinutes: Int?,
    @JvmField
    val mdmComplexity: String?,
    @JvmField
    val encounterDate: Long,
    @JvmField
    val checkInTime: Long?,
    @JvmField
    val checkOutTime: Long?,
    @JvmField
    val durationMinutes: Int?,
    @JvmField
    val isTelehealth: Boolean,
    @JvmField
    val telehealthPlatform: String?,
    @JvmField
    val isSigned: Boolean,
    @JvmField
    val signedAt: Long?,
    @JvmField
    val signedBy: String?,
    @JvmField
    val isBilled: Boolean,
    @JvmField
    val billingStatus: BillingStatus?,
    @JvmField
    val needsSync: Boolean,
    @JvmField
    val needsScribeLink: Boolean,
    @JvmField
    val createdAt: Long,
    @JvmField
    val updatedAt: Long,
) {
    // Creates a new visit with a random UUID id, so two calls with the same arguments give two
    // distinct rows that won't clash on insert. Everything not passed is blank: the note, coding
    // and checkout fields are null, the code lists are the JSON empty array "[]", and the visit is
    // unsigned, unbilled and needs no scribe link. For example, Encounter("p1") gives an
    // IN_PROGRESS, AMBULATORY OFFICE_VISIT dated now. The encounterDate default, createdAt and
    // updatedAt each call System.currentTimeMillis() separately, so they can differ by a
    // millisecond.
    constructor(
        patientId: String,
        encounterType: EncounterType = EncounterType.OFFICE_VISIT,
        encounterClass: EncounterClass = EncounterClass.AMBULATORY,
        status: EncounterStatus = EncounterStatus.IN_PROGRESS,
        providerId: String? = null,
        providerName: String? = null,
        facilityId: String? = null,
        facilityName: String? = null,
        reasonForVisit: String? = null,
        encounterDate: Long = System.currentTimeMillis(),
        checkInTime: Long? = null,
        isTelehealth: Boolean = false,
        telehealthPlatform: String? = null,
        needsSync: Boolean = false,
    ) : this(
        id = UUID.randomUUID().toString(),
        patientId = patientId,
        openemrId = null,
        fhirId = null,
        scribeSessionId = null,
        encounterType = encounterType,
        encounterClass = encounterClass,
        status = status,
        chiefComplaint = null,
        hpi = null,
        ros = null,
        physicalExam = null,
        assessment = null,
        plan = null,
        noteType = null,
        formattedNote = null,
        providerId = providerId,
        providerName = providerName,
        facilityId = facilityId,
        facilityName = facilityName,
        serviceCategory = null,
        reasonForVisit = reasonForVisit,
        diagnosisCodesJson = "[]",
        procedureCodesJson = "[]",
        emLevel = null,
        emTimeMinutes = null,
        mdmComplexity = null,
        encounterDate = encounterDate,
        checkInTime = checkInTime,
        checkOutTime = null,
        durationMinutes = null,
        isTelehealth = isTelehealth,
        telehealthPlatform = telehealthPlatform,
        isSigned = false,
        signedAt = null,
        signedBy = null,
        isBilled = false,
        billingStatus = null,
        needsSync = needsSync,
        needsScribeLink = false,
        createdAt = System.currentTimeMillis(),
        updatedAt = System.currentTimeMillis(),
    )
}
