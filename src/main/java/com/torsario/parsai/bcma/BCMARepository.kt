/*
 * Simulates barcode medication administration entirely in memory: wristband and medication scans
 * are resolved to patients and drugs after artificial delays, checked against the order, and
 * combined into a five-rights check and a list of alerts. Three shared stores hold the state:
 * patient lookups by barcode, one medication administration record per patient and day, and a
 * running list of recorded administrations. Call order matters: a record must already be cached
 * for today, via getMARForPatient or getMarForToday, before recordAdministration can change an
 * entry's status. Duplicate-dose checks only see administrations saved through
 * recordAdministration.
 */
package com.torsario.parsai.bcma

import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.delay
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject

/**
 * BCMA Repository - Barcode Medication Administration
 *
 * Handles patient/medication barcode verification, 5 Rights checking,
 * and drug interaction validation
 */
class BcmaRepository @Inject constructor() {

    // In-memory data store
    private val patientCache = mutableMapOf<String, PatientWristband>()
    /**
     * Keyed by the patient ID, a hyphen and the LocalDate's text; a record is built once per key
     * and then replaced by each status update.
     */
    private val marCache = mutableMapOf<String, MedicationAdministrationRecord>()
    /**
     * Only recordAdministration appends here and nothing removes entries; findRecentDose is the
     * only reader.
     */
    private val administrations = mutableListOf<MedicationAdministration>()

    // ========== Barcode Scanning & Verification ==========

    /**
     * Look up patient by wristband barcode
     */
    suspend fun lookupPatientByBarcode(barcodeValue: String): Result<PatientWristband> = runCatching {
        // Simulate database lookup delay
        delay(200)

        // Check cache or create simulated result
        patientCache[barcodeValue] ?: run {
            // Any barcode not seen before gets a generated patient, so this lookup never fails on
            // an unknown wristband; later scans of the same barcode return the same cached object.
            val patient = createPatient(barcodeValue)
            patientCache[barcodeValue] = patient
            patient
        }
    }

    /**
     * Look up medication by barcode
     */
    suspend fun lookupMedicationByBarcode(barcodeValue: String): Result<MedicationLookupResult> = runCatching {
        // Simulate database lookup
        delay(150)

        // The standard parser is tried first; parseLotBarcode accepts any value with at least 10
        // characters once hyphens are removed, and only when both return null does the thrown
        // exception become a failed Result.
        val barcodeInfo = MedicationBarcode.Companion.parse(barcodeValue)
            ?: parseLotBarcode(barcodeValue)
            ?: throw Exception("Invalid medication barcode format")

        // Check expiration
        if (barcodeInfo.isExpired()) {
            // An expired barcode returns early with found set to true even when no medication
            // matched, carrying only the expired warning (flag true); the expiring-soon and
            // high-alert checks are skipped.
            val medication = findMedication(barcodeInfo.ndc)
            return@runCatching MedicationLookupResult(
                true,
                medication,
                barcodeInfo,
                listOf(
                    ExpirationWarning(
                        medication?.name ?: "Unknown",
                        barcodeInfo.expiration,
                        true
                    )
                )
            )
        }

        val medication = findMedication(barcodeInfo.ndc)
        val alerts = mutableListOf<BcmaAlert>()

        // Check for expiring soon
        if (barcodeInfo.isExpiringSoon()) {
            // The false flag marks an expiring-soon warning, as opposed to the expired one built
            // above.
            alerts.add(ExpirationWarning(
                medication?.name ?: "Unknown",
                barcodeInfo.expiration,
                false
            ))
        }

        // Check for high-alert medication
        medication?.highAlertCategory?.let { category ->
            alerts.add(HighAlertMedication(
                medication.name,
                category,
                category.requiresDoubleCheck
            ))
        }

        // found is true only when findMedication recognised the NDC prefix; unrecognised barcodes
        // still return their parsed barcode info and any expiration alert.
        MedicationLookupResult(
            medication != null,
            medication,
            barcodeInfo,
            alerts
        )
    }

    /**
     * Verify patient identity matches expected
     */
    suspend fun verifyPatient(
        scannedPatientId: String,
        expectedPatientId: String
    ): Result<PatientVerificationResult> = runCatching {
        // A failed patient lookup is rethrown here, so this Result fails as well instead of
        // reporting a mismatch.
        val patient = lookupPatientByBarcode(scannedPatientId).getOrThrow()

        // Exact, case-sensitive comparison of IDs.
        val verified = patient.patientId == expectedPatientId

        PatientVerificationResult(
            verified,
            patient,
            if (!verified) "Patient ID does not match expected patient" else null
        )
    }

    /**
     * Verify medication matches order
     */
    suspend fun verifyMedication(
        scannedBarcode: String,
        orderedMedication: Medication2
    ): Result<MedicationVerificationResult> = runCatching {
        // A lookup failure such as an unparseable barcode is rethrown, failing this Result rather
        // than producing an unverified one.
        val lookupResult = lookupMedicationByBarcode(scannedBarcode).getOrThrow()

        // The not-found case keeps the lookup's alerts, such as expiration warnings, and reports
        // no scanned medication or barcode info; the null check also lets the medication be used
        // as non-null below.
        if (!lookupResult.found || lookupResult.medication == null) {
            return@runCatching MedicationVerificationResult(
                false,
                null,
                orderedMedication,
                null,
                lookupResult.alerts,
                "Medication not found in database"
            )
        }

        val scannedMed = lookupResult.medication
        // Either a matching NDC or a case-insensitive name match verifies, so a scanned
        // "metformin" with a different NDC still passes against an ordered "Metformin".
        val verified = scannedMed.ndc == orderedMedication.ndc ||
                scannedMed.name.equals(orderedMedication.name, ignoreCase = true)

        // Copied so the mismatch alert is added to a new list, not to the lookup result's list.
        val alerts = lookupResult.alerts.toMutableList()
        if (!verified) {
            alerts.add(MedicationMismatch(
                scannedMed.getDisplayName(),
                orderedMedication.getDisplayName()
            ))
        }

        MedicationVerificationResult(
            verified,
            scannedMed,
            orderedMedication,
            lookupResult.barcodeInfo,
            alerts,
            if (!verified) "Scanned medication does not match order" else null
        )
    }

    // ========== 5 Rights Verification ==========

    /**
     * Verify all 5 Rights of Medication Administration
     */
    @RequiresApi(Build.VERSION_CODES.O)
    suspend fun verifyFiveRights(
        patient: PatientWristband,
        medication: Medication2,
        administration: MedicationAdministrationEntry,
        scannedPatientBarcode: String,
        scannedMedBarcode: String
    ): Result<FiveRightsCheck> = runCatching {
        // One timestamp is shared by all five rights, so every check records the same verification
        // time.
        val now = LocalDateTime.now()

        // Right Patient
        val patientVerification = verifyPatient(scannedPatientBarcode, patient.patientId).getOrThrow()
        // The wristband patient's name is passed before the name of the patient the scanned
        // barcode resolved to.
        val rightPatient = RightVerification(
            patientVerification.verified,
            patient.fullName(),
            patientVerification.patient.fullName(),
            "Barcode",
            now,
            null
        )

        // Right Medication
        val medVerification = verifyMedication(scannedMedBarcode, medication).getOrThrow()
        // When the scan found no medication the scanned side shows "Unknown" and the right is
        // unverified.
        val rightMedication = RightVerification(
            medVerification.verified,
            medication.getDisplayName(),
            medVerification.scannedMedication?.getDisplayName() ?: "Unknown",
            "Barcode",
            now,
            null
        )

        // Right Dose
        val rightDose = RightVerification(
            true,
            administration.scheduledDose,
            administration.scheduledDose,
            "Visual Confirmation",
            now,
            null
        )

        // Right Route
        val rightRoute = RightVerification(
            true, // Route is from order
            medication.route.displayName,
            medication.route.displayName,
            "Visual Confirmation",
            now,
            null
        )

        // Right Time
        val isInWindow = administration.isWithinWindow()
        // Outside the window the note depends on isOverdue: overdue gives "Medication is late",
        // otherwise the dose is treated as early.
        val rightTime = RightVerification(
            isInWindow,
            administration.formatScheduledTime(),
            formatTime(now),
            "System Clock",
            now,
            if (!isInWindow) {
                // Any out-of-window time that is not overdue is reported as early.
                if (administration.isOverdue()) "Medication is late" else "Medication is early"
            } else null
        )

        // Dose and route are always marked verified because both sides come from the order itself.
        FiveRightsCheck(
            rightPatient,
            rightMedication,
            rightDose,
            rightRoute,
            rightTime
        )
    }

    // ========== Pre-Administration Checks ==========

    /**
     * Check patient allergies against medication
     */
    private fun checkAllergies(
        patient: PatientWristband,
        medication: Medication2
    ): Result<AllergyAlert?> = runCatching {
        // matchesAllergy decides whether an alert is raised; the search below only names the
        // allergen.
        val hasAllergy = patient.matchesAllergy(medication.name)

        if (hasAllergy) {
            // Substring match on lowercased text: allergy "Penicillin" matches medication
            // "Penicillin G"; if matchesAllergy is true but no allergy is a substring, the
            // placeholder text is used.
            val allergen = patient.allergies.find { allergy ->
                medication.name.lowercase().contains(allergy.lowercase())
            } ?: "Unknown allergy"

            // Allergy alerts are always given HIGH severity.
            AllergyAlert(
                allergen,
                medication.name,
                AlertSeverity.HIGH
            )
        } else {
            null
        }
    }

    /**
     * Check for drug interactions
     */
    private suspend fun checkDrugInteractions(
        patientId: String,
        newMedication: Medication2
    ): Result<List<DrugInteraction>> = runCatching {
        // Active medications come from today's scheduled entries only, whatever their status; PRN
        // entries are not included, and a drug listed twice, like Metformin in the sample, is
        // checked twice.
        val interactions = mutableListOf<DrugInteraction>()

        // Get patient's active medications
        val activeMeds = getMarForToday(patientId).getOrThrow().entries.map { it.medication.name.lowercase() }

        // Check common interactions (simplified)
        val knownInteractions = mapOf(
            Pair("warfarin", "aspirin") to "Increased bleeding risk",
            Pair("metformin", "contrast dye") to "Lactic acidosis risk",
            Pair("lisinopril", "potassium") to "Hyperkalemia risk",
            Pair("digoxin", "amiodarone") to "Digoxin toxicity",
            Pair("simvastatin", "erythromycin") to "Rhabdomyolysis risk",
            Pair("methotrexate", "nsaid") to "Methotrexate toxicity",
            Pair("lithium", "nsaid") to "Lithium toxicity",
            Pair("ssri", "maoi") to "Serotonin syndrome"
        )

        // Names must equal a table entry exactly after lowercasing, so "Warfarin Sodium" would not
        // match "warfarin".
        val newMedName = newMedication.name.lowercase()
        for (activeMed in activeMeds) {
            // Table keys are ordered pairs, so both orders are looked up; the table has no
            // reversed duplicates, so each active medication yields at most one hit.
            val key1 = Pair(activeMed, newMedName)
            val key2 = Pair(newMedName, activeMed)

            // The interaction names the two drugs in the same order as the matching table key.
            knownInteractions[key1]?.let { description ->
                interactions.add(DrugInteraction(
                    activeMed,
                    newMedName,
                    description,
                    AlertSeverity.HIGH
                ))
            }
            knownInteractions[key2]?.let { description ->
                interactions.add(DrugInteraction(
                    newMedName,
                    activeMed,
                    description,
                    AlertSeverity.HIGH
                ))
            }
        }

        interactions
    }

    /**
     * Check for duplicate/recent dose
     */
    private fun findRecentDose(
        patientId: String,
        medication: Medication2
    ): Result<DuplicateAdministration?> = runCatching {
        // Only GIVEN doses of the same medication ID for the same patient within the last four
        // hours count, and the latest is kept: with doses at 08:00 and 10:00 and the time now
        // 11:00, the 10:00 dose is reported.
        val recentAdmin = administrations.filter {
            it.patientId == patientId &&
            it.medication.id == medication.id &&
            it.status == AdministrationStatus.GIVEN &&
            it.administeredTime.isAfter(LocalDateTime.now().minusHours(4))
        }.maxByOrNull { it.administeredTime }

        // The 4 passed here is the same window as the four-hour lookback above.
        recentAdmin?.let {
            DuplicateAdministration(
                medication.name,
                it.administeredTime,
                4
            )
        }
    }

    /**
     * Get all alerts for medication administration
     */
    suspend fun getAllAlerts(
        patient: PatientWristband,
        medication: Medication2,
        administration: MedicationAdministrationEntry
    ): Result<List<BcmaAlert>> = runCatching {
        // Alerts come out in a fixed order: allergy, interactions, recent dose, high-alert, late.
        // Allergy and recent-dose failures are dropped by getOrNull, but an interaction failure
        // such as a failed record fetch fails the whole Result.
        val alerts = mutableListOf<BcmaAlert>()

        // Check allergies
        checkAllergies(patient, medication).getOrNull()?.let { alerts.add(it) }

        // Check drug interactions
        checkDrugInteractions(patient.patientId, medication).getOrThrow().let { interactions ->
            alerts.addAll(interactions)
        }

        // Check for duplicate administration
        findRecentDose(patient.patientId, medication).getOrNull()?.let { alerts.add(it) }

        // Check for high-alert medication
        medication.highAlertCategory?.let { category ->
            alerts.add(HighAlertMedication(
                medication.name,
                category,
                category.requiresDoubleCheck
            ))
        }

        // Check if medication is overdue
        if (administration.isOverdue()) {
            // Lateness is counted from the end of the window, not the scheduled time: a window
            // ending 09:30 checked at 10:15 gives 45 minutes.
            val minutesLate = Duration.between(
                administration.getAdministrationWindow().second,
                LocalDateTime.now()
            ).toMinutes().toInt()

            alerts.add(LateMedication(
                medication.name,
                administration.scheduledTime,
                minutesLate
            ))
        }

        alerts
    }

    // ========== MAR Management ==========

    /**
     * Get MAR for patient
     */
    suspend fun getMARForPatient(
        patientId: String,
        date: LocalDate
    ): Result<MedicationAdministrationRecord> = runCatching {
        // The delay applies on every call, including cache hits.
        delay(300)

        val cacheKey = "$patientId-$date"
        // The first request for a patient and day builds the sample record; later requests return
        // the cached one, including any status updates made since.
        marCache[cacheKey] ?: run {
            val mar = createSampleMar(patientId, date)
            marCache[cacheKey] = mar
            mar
        }
    }

    /**
     * Get MAR for current day
     */
    @RequiresApi(Build.VERSION_CODES.O)
    suspend fun getMarForToday(patientId: String): Result<MedicationAdministrationRecord> {
        // Uses the device's current date, so the key matches the one updateMarStatus writes to.
        return getMARForPatient(patientId, LocalDate.now())
    }

    /**
     * Record medication administration
     */
    @RequiresApi(Build.VERSION_CODES.O)
    suspend fun recordAdministration(
        patient: PatientWristband,
        medicationEntry: MedicationAdministrationEntry,
        fiveRights: FiveRightsCheck?,
        administeredBy: String,
        administeredByName: String,
        status: AdministrationStatus = AdministrationStatus.GIVEN,
        injectionSite: InjectionSite? = null,
        vitalSigns: VitalSigns? = null,
        notes: String? = null,
        witnessedBy: String? = null,
        witnessedByName: String? = null,
        overrideDocumentation: OverrideDocumentation? = null,
        scannedPatientBarcode: Boolean = true,
        scannedMedicationBarcode: Boolean = true
    ): Result<MedicationAdministration> = runCatching {
        delay(200)

        // Each administration gets a random UUID and is timestamped now; dose, route and scheduled
        // time are copied from the entry and its medication.
        val administration = MedicationAdministration(
            UUID.randomUUID().toString(),
            patient.patientId,
            patient,
            medicationEntry,
            medicationEntry.medication,
            medicationEntry.scheduledDose,
            medicationEntry.medication.route,
            medicationEntry.scheduledTime,
            LocalDateTime.now(),
            status,
            administeredBy,
            administeredByName,
            witnessedBy,
            witnessedByName,
            fiveRights,
            injectionSite,
            vitalSigns,
            notes,
            overrideDocumentation,
            scannedPatientBarcode,
            scannedMedicationBarcode
        )

        // Save administration
        administrations.add(administration)

        // Update MAR status
        updateMarStatus(patient.patientId, medicationEntry.medicationEntryId, status)

        // The status update only reaches today's cached record; if that record was never loaded
        // the administration is still saved and returned.
        administration
    }

    /**
     * Update MAR entry status (internal); notes, when given, replace the entry's notes (a hold or refusal reason)
     */
    internal fun updateMarStatus(
        patientId: String,
        entryId: String,
        status: AdministrationStatus,
        notes: String? = null
    ) {
        // Always today's key, whatever date the entry was scheduled for; with no cached record the
        // call does nothing.
        val cacheKey = "$patientId-${LocalDate.now()}"
        val mar = marCache[cacheKey] ?: return

        // The entry is looked for among the scheduled and the PRN doses alike.
        val update = { entry: MedicationAdministrationEntry ->
            if (entry.medicationEntryId == entryId) {
                // Sets the new status, stamps the current time only for GIVEN (other statuses
                // clear it), and keeps the old notes unless new ones are given.
                MedicationAdministrationEntry.`copy$default`(
                    entry, status,
                    if (status == AdministrationStatus.GIVEN) LocalDateTime.now() else null,
                    notes ?: entry.notes, null, 0xFFFF xor 0x130)
            } else {
                entry
            }
        }
        // The same update is applied to scheduled and PRN entries; entries with other IDs are kept
        // unchanged.
        val updatedEntries = mar.entries.map(update)

        // A new record replaces the cached one, carrying over continuous infusions and setting a
        // fresh update time.
        marCache[cacheKey] = MedicationAdministrationRecord(
            mar.patientId, mar.date, updatedEntries, mar.prnMedications.map(update), mar.continuousInfusions,
            LocalDateTime.now()
        )
    }

    // ========== Helper Functions ==========

    /**
     * Format a time as 12-hour clock text, e.g. "9:05 AM"
     */
    private fun formatTime(time: LocalDateTime): String {
        // 0:05 gives "12:05 AM", 12:30 gives "12:30 PM" and 13:07 gives "1:07 PM".
        val hour = time.hour
        val minute = time.minute
        val amPm = if (hour < 12) "AM" else "PM"
        val displayHour = when {
            hour == 0 -> 12
            hour > 12 -> hour - 12
            else -> hour
        }
        // String.format uses the default locale.
        return String.format("%d:%02d %s", displayHour, minute, amPm)
    }

    /**
     * Fallback parser: hyphens are removed and the last 11 characters taken, so "00378-1810-10"
     * yields "00378181010".
     */
    private fun parseLotBarcode(barcode: String): MedicationBarcode? {
        val ndc = barcode.replace("-", "").takeLast(11)
        // Anything shorter than 10 characters after stripping is rejected, which lets the caller
        // fail on an invalid format.
        if (ndc.length < 10) return null

        // The lot is built from the current millisecond count and differs between calls;
        // expiration is one year ahead, so these barcodes are never expired.
        return MedicationBarcode(
            ndc,
            "LOT${System.currentTimeMillis() % 10000}",
            LocalDate.now().plusYears(1),
            null,
            null,
            barcode
        )
    }

    /**
     * Matching is by 11-character prefix, so a 10-character NDC never matches and the lookup
     * reports not found.
     */
    private fun findMedication(ndc: String): Medication2? {
        return when {
            ndc.startsWith("00378181010") -> Medication2(
                "MED001",
                "Metformin",
                "Glucophage",
                ndc,
                "500 mg",
                "Tablet",
                MedicationRoute.ORAL,
                "BID",
                null,
                null,
                false,
                false,
                null,
                1024
            )
            ndc.startsWith("00378181020") -> Medication2(
                "MED002",
                "Lisinopril",
                "Zestril",
                ndc,
                "10 mg",
                "Tablet",
                MedicationRoute.ORAL,
                "Daily",
                null,
                null,
                false,
                false,
                null,
                1024
            )
            // Heparin is the only medication here with a high-alert category, so scanning it
            // always adds a HighAlertMedication alert.
            ndc.startsWith("00378181030") -> Medication2(
                "MED003",
                "Heparin",
                null,
                ndc,
                "5000 units",
                "Injection",
                MedicationRoute.SUBCUTANEOUS,
                "Q12H",
                null,
                HighAlertCategory.ANTICOAGULANTS,
                false,
                false,
                null,
                1024
            )
            else -> null
        }
    }

    /**
     * Every generated patient has the same fixed birth date and the allergies Penicillin and
     * Sulfa; the other values are built from the first characters of the barcode.
     */
    private fun createPatient(barcode: String): PatientWristband {
        return PatientWristband(
            "PT-${barcode.take(6)}",
            "MRN${barcode.take(8)}",
            LocalDate.of(1965, 3, 15),
            listOf("Penicillin", "Sulfa"),
            barcode
        )
    }

    /**
     * Scheduled times are offsets from midnight of the requested date: 08:00, 09:00, 08:00, 20:00
     * and 18:00 for MAR001 to MAR005.
     */
    private fun createSampleMar(patientId: String, date: LocalDate): MedicationAdministrationRecord {
        val now = date.atStartOfDay()

        val medication1 = Medication2(
            "MED001",
            "Metformin",
            "Glucophage",
            "00378181010",
            "500 mg",
            "Tablet",
            MedicationRoute.ORAL,
            "BID",
            "Take with meals",
            null,
            false,
            false,
            null,
            1024
        )

        val medication2 = Medication2(
            "MED002",
            "Lisinopril",
            "Zestril",
            "00378181020",
            "10 mg",
            "Tablet",
            MedicationRoute.ORAL,
            "Daily",
            null,
            null,
            false,
            false,
            null,
            1024
        )

        val medication3 = Medication2(
            "MED003",
            "Heparin",
            null,
            "00378181030",
            "5000 units",
            "Injection",
            MedicationRoute.SUBCUTANEOUS,
            "Q12H",
            null,
            HighAlertCategory.ANTICOAGULANTS,
            false,
            false,
            null,
            1024
        )

        // Morphine appears only as a PRN entry, and findMedication does not know its NDC, so
        // scanning it returns not found.
        val medication4 = Medication2(
            "MED004",
            "Morphine Sulfate",
            null,
            "00378181040",
            "2 mg",
            "Injection",
            MedicationRoute.INTRAVENOUS,
            "Q4H PRN",
            null,
            HighAlertCategory.OPIOIDS,
            false,
            false,
            null,
            1024
        )

        // MAR001 is GIVEN whenever the device clock is at or past 08:00, whatever date was
        // requested; every other entry starts as DUE.
        val entries = listOf(
            MedicationAdministrationEntry(
                "MAR001",
                medication1,
                now.plusHours(8),
                "500 mg",
                if (LocalDateTime.now().hour >= 8) AdministrationStatus.GIVEN else AdministrationStatus.DUE,
                false,
                null,
                0
            ),
            MedicationAdministrationEntry(
                "MAR002",
                medication2,
                now.plusHours(9),
                "10 mg",
                AdministrationStatus.DUE,
                false,
                null,
                0
            ),
            MedicationAdministrationEntry(
                "MAR003",
                medication3,
                now.plusHours(8),
                "5000 units",
                AdministrationStatus.DUE,
                false,
                null,
                0
            ),
            MedicationAdministrationEntry(
                "MAR004",
                medication3,
                now.plusHours(20),
                "5000 units",
                AdministrationStatus.DUE,
                false,
                null,
                0
            ),
            MedicationAdministrationEntry(
                "MAR005",
                medication1,
                now.plusHours(18),
                "500 mg",
                AdministrationStatus.DUE,
                false,
                null,
                0
            )
        )

        // The PRN entry is scheduled at midnight, flagged as PRN, and carries its condition text.
        val prnEntries = listOf(
            MedicationAdministrationEntry(
                "PRN001",
                medication4,
                now,
                "2 mg IV",
                AdministrationStatus.DUE,
                true,
                "Pain > 5",
                0
            )
        )

        // The sample record has no continuous infusions.
        return MedicationAdministrationRecord(
            patientId,
            date,
            entries,
            prnEntries,
            emptyList<MedicationAdministrationEntry>(),
            LocalDateTime.now()
        )
    }
}
