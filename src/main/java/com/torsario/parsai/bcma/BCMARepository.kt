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
class BCMARepository @Inject constructor() {

    // In-memory data store
    private val patientCache = mutableMapOf<String, PatientWristband>()
    private val marCache = mutableMapOf<String, MedicationAdministrationRecord>()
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
            // Each barcode is created once and then served from the cache, so repeat scans return
            // the same PatientWristband instance.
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

        // MedicationBarcode.parse is tried first, and the lot parser only runs when it returns
        // null. An exception is thrown only when both return null.
        val barcodeInfo = MedicationBarcode.parse(barcodeValue)
            ?: parseLotBarcode(barcodeValue)
            ?: throw Exception("Invalid medication barcode format")

        // Check expiration
        if (barcodeInfo.isExpired()) {
            // Expired stock returns early with only the expiration alert, so expiring-soon and
            // high-alert checks are skipped. found is true here even when the lookup returns no
            // medication.
            val medication = findMedication(barcodeInfo.ndc)
            return@runCatching MedicationLookupResult(
                found = true,
                medication = medication,
                barcodeInfo = barcodeInfo,
                alerts = listOf(
                    ExpirationWarning(
                        medicationName = medication?.name ?: "Unknown",
                        expirationDate = barcodeInfo.expiration,
                        isExpired = true
                    )
                )
            )
        }

        val medication = findMedication(barcodeInfo.ndc)
        val alerts = mutableListOf<MedicationAlert>()

        // Check for expiring soon
        if (barcodeInfo.isExpiringSoon()) {
            alerts.add(ExpirationWarning(
                medicationName = medication?.name ?: "Unknown",
                expirationDate = barcodeInfo.expiration,
                isExpired = false
            ))
        }

        // Check for high-alert medication
        medication?.highAlertCategory?.let { category ->
            alerts.add(HighAlertMedication(
                medicationName = medication.name,
                category = category,
                requiresDoubleCheck = category.requiresDoubleCheck
            ))
        }

        MedicationLookupResult(
            found = medication != null,
            medication = medication,
            barcodeInfo = barcodeInfo,
            alerts = alerts
        )
    }

    /**
     * Verify patient identity matches expected
     */
    suspend fun verifyPatient(
        scannedPatientId: String,
        expectedPatientId: String
    ): Result<PatientVerificationResult> = runCatching {
        // The patient is looked up from the scanned barcode and then compared to the expected ID.
        // A lookup failure propagates through getOrThrow into this Result rather than producing
        // verified = false.
        val patient = lookupPatientByBarcode(scannedPatientId).getOrThrow()

        val verified = patient.patientId == expectedPatientId

        PatientVerificationResult(
            verified = verified,
            patient = patient,
            mismatchReason = if (!verified) "Patient ID does not match expected patient" else null
        )
    }

    /**
     * Verify medication matches order
     */
    suspend fun verifyMedication(
        scannedBarcode: String,
        orderedMedication: Medication2
    ): Result<MedicationVerificationResult> = runCatching {
        val lookupResult = lookupMedicationByBarcode(scannedBarcode).getOrThrow()

        // An expired barcode can reach this point with found true and a null medication, so both
        // conditions are tested. This lets scannedMed be used as non-null below.
        if (!lookupResult.found || lookupResult.medication == null) {
            return@runCatching MedicationVerificationResult(
                verified = false,
                scannedMedication = null,
                expectedMedication = orderedMedication,
                barcodeInfo = null,
                alerts = lookupResult.alerts,
                errorMessage = "Medication not found in database"
            )
        }

        val scannedMed = lookupResult.medication
        // A match on either NDC or case-insensitive name passes, so the same drug under a
        // different NDC is accepted.
        val verified = scannedMed.ndc == orderedMedication.ndc ||
                scannedMed.name.equals(orderedMedication.name, ignoreCase = true)

        // A mutable copy is made so the mismatch alert can be added without changing the lookup
        // result's list.
        val alerts = lookupResult.alerts.toMutableList()
        if (!verified) {
            alerts.add(MedicationMismatch(
                scannedName = scannedMed.getDisplayName(),
                orderedName = orderedMedication.getDisplayName()
            ))
        }

        MedicationVerificationResult(
            verified = verified,
            scannedMedication = scannedMed,
            expectedMedication = orderedMedication,
            barcodeInfo = lookupResult.barcodeInfo,
            alerts = alerts,
            errorMessage = if (!verified) "Scanned medication does not match order" else null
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
        // One timestamp is shared by all five rights so they record the same moment. The
        // time-window check below reads the clock separately.
        val now = LocalDateTime.now()

        // Right Patient
        val patientVerification = verifyPatient(scannedPatientBarcode, patient.patientId).getOrThrow()
        val rightPatient = RightVerification(
            passed = patientVerification.verified,
            expected = patient.fullName(),
            actual = patientVerification.patient.fullName(),
            method = "Barcode",
            timestamp = now,
            notes = null
        )

        // Right Medication
        val medVerification = verifyMedication(scannedMedBarcode, medication).getOrThrow()
        val rightMedication = RightVerification(
            passed = medVerification.verified,
            expected = medication.getDisplayName(),
            actual = medVerification.scannedMedication?.getDisplayName() ?: "Unknown",
            method = "Barcode",
            timestamp = now,
            notes = null
        )

        // Right Dose
        val rightDose = RightVerification(
            passed = true,
            expected = administration.dose,
            actual = administration.dose,
            method = "Visual Confirmation",
            timestamp = now,
            notes = null
        )

        // Right Route
        val rightRoute = RightVerification(
            passed = true, // Route is from order
            expected = medication.route.displayName,
            actual = medication.route.displayName,
            method = "Visual Confirmation",
            timestamp = now,
            notes = null
        )

        // Right Time
        val isInWindow = administration.isWithinWindow()
        val rightTime = RightVerification(
            passed = isInWindow,
            expected = administration.formatScheduledTime(),
            actual = formatTime(now),
            method = "System Clock",
            timestamp = now,
            notes = if (!isInWindow) {
                // This is reached only when the administration is outside its window. Not overdue
                // is taken to mean early.
                if (administration.isOverdue()) "Medication is late" else "Medication is early"
            } else null
        )

        FiveRightsCheck(
            rightPatient = rightPatient,
            rightMedication = rightMedication,
            rightDose = rightDose,
            rightRoute = rightRoute,
            rightTime = rightTime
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
        val hasAllergy = patient.matchesAllergy(medication.name)

        if (hasAllergy) {
            // The name is matched by substring, which can differ from how matchesAllergy decides.
            // If no entry is found, the placeholder text is used so an alert is still raised.
            val allergen = patient.allergies.find { allergy ->
                medication.name.lowercase().contains(allergy.lowercase())
            } ?: "Unknown allergy"

            AllergyAlert(
                allergen = allergen,
                medication = medication.name,
                severity = AlertSeverity.HIGH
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

        val newMedName = newMedication.name.lowercase()
        for (activeMed in activeMeds) {
            // Both key orders are looked up because the table stores each pair one way only. Names
            // must equal a table entry exactly after lowercasing, so "Warfarin Sodium" finds no
            // match.
            val key1 = Pair(activeMed, newMedName)
            val key2 = Pair(newMedName, activeMed)

            knownInteractions[key1]?.let { description ->
                interactions.add(DrugInteraction(
                    drug1 = activeMed,
                    drug2 = newMedName,
                    description = description,
                    severity = AlertSeverity.HIGH
                ))
            }
            knownInteractions[key2]?.let { description ->
                interactions.add(DrugInteraction(
                    drug1 = newMedName,
                    drug2 = activeMed,
                    description = description,
                    severity = AlertSeverity.HIGH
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
        // Only GIVEN doses for the same patient and medication id in the last 4 hours count.
        // isAfter is strict, so a dose exactly 4 hours old is excluded. The newest match is
        // reported.
        val recentAdmin = administrations.filter {
            it.patientId == patientId &&
            it.medication.id == medication.id &&
            it.status == AdministrationStatus.GIVEN &&
            it.administeredTime.isAfter(LocalDateTime.now().minusHours(4))
        }.maxByOrNull { it.administeredTime }

        recentAdmin?.let {
            DuplicateAdministration(
                medicationName = medication.name,
                lastAdministrationTime = it.administeredTime,
                hoursElapsed = 4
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
                medicationName = medication.name,
                category = category,
                requiresDoubleCheck = category.requiresDoubleCheck
            ))
        }

        // Check if medication is overdue
        if (administration.isOverdue()) {
            // Lateness is measured from the end of the window, not the scheduled time. If the
            // window ended 90 minutes ago, minutesLate is 90.
            val minutesLate = Duration.between(
                administration.getAdministrationWindow().second,
                LocalDateTime.now()
            ).toMinutes().toInt()

            alerts.add(LateMedication(
                medicationName = medication.name,
                scheduledTime = administration.scheduledTime,
                minutesLate = minutesLate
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
        delay(300)

        // The key is patientId plus the ISO date, e.g. "PT-123456-2024-01-31" style text.
        // updateMarStatus builds the same format and must stay in step with it.
        val cacheKey = "$patientId-$date"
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
        return getMARForPatient(patientId, LocalDate.now())
    }

    /**
     * Record medication administration
     */
    @RequiresApi(Build.VERSION_CODES.O)
    suspend fun recordAdministration(
        patient: PatientWristband,
        medicationEntry: MedicationAdministrationEntry,
        fiveRights: FiveRightsCheck,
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

        val administration = MedicationAdministration(
            id = UUID.randomUUID().toString(),
            patientId = patient.patientId,
            patient = patient,
            medicationEntry = medicationEntry,
            medication = medicationEntry.medication,
            dose = medicationEntry.dose,
            route = medicationEntry.medication.route,
            scheduledTime = medicationEntry.scheduledTime,
            administeredTime = LocalDateTime.now(),
            status = status,
            administeredBy = administeredBy,
            administeredByName = administeredByName,
            witnessedBy = witnessedBy,
            witnessedByName = witnessedByName,
            fiveRightsVerified = fiveRights,
            injectionSite = injectionSite,
            vitalSignsBeforeAdmin = vitalSigns,
            notes = notes,
            overrideDocumentation = overrideDocumentation,
            scannedPatientBarcode = scannedPatientBarcode,
            scannedMedicationBarcode = scannedMedicationBarcode
        )

        // Save administration
        administrations.add(administration)

        // Update MAR status
        updateMarStatus(patient.patientId, medicationEntry.medicationEntryId, status)

        administration
    }

    /**
     * Update MAR entry status (internal)
     */
    private fun updateMarStatus(
        patientId: String,
        entryId: String,
        status: AdministrationStatus
    ) {
        // Only today's MAR is updated. If it has not been loaded into the cache, the call returns
        // and the status change is not stored.
        val cacheKey = "$patientId-${LocalDate.now()}"
        val mar = marCache[cacheKey] ?: return

        val updatedEntries = mar.entries.map { entry ->
            if (entry.medicationEntryId == entryId) {
                // Any status other than GIVEN clears actualTime, including one set by an earlier
                // GIVEN.
                entry.copy(
                    status = status,
                    actualTime = if (status == AdministrationStatus.GIVEN) LocalDateTime.now() else null
                )
            } else {
                entry
            }
        }

        // The whole record is replaced with a copy rather than changed in place, and lastUpdated
        // marks when that happened.
        marCache[cacheKey] = mar.copy(
            entries = updatedEntries,
            lastUpdated = LocalDateTime.now()
        )
    }

    // ========== Helper Functions ==========

    /**
     * Format a time as 12-hour clock text, e.g. "9:05 AM"
     */
    private fun formatTime(time: LocalDateTime): String {
        val hour = time.hour
        val minute = time.minute
        val amPm = if (hour < 12) "AM" else "PM"
        // Midnight shows as 12 AM and noon as 12 PM, because hour 12 falls to else. For example,
        // 0:05 gives "12:05 AM" and 13:05 gives "1:05 PM".
        val displayHour = when {
            hour == 0 -> 12
            hour > 12 -> hour - 12
            else -> hour
        }
        // %02d zero-pads minutes so 9:5 prints as "9:05". String.format uses the default locale.
        return String.format("%d:%02d %s", displayHour, minute, amPm)
    }

    private fun parseLotBarcode(barcode: String): MedicationBarcode? {
        // Dashes are stripped before taking the last 11 characters, so "00378-1810-10" becomes
        // "00378181010". Longer input keeps only its tail, and anything under 10 characters is
        // rejected.
        val ndc = barcode.replace("-", "").takeLast(11)
        if (ndc.length < 10) return null

        return MedicationBarcode(
            ndc = ndc,
            lotNumber = "LOT${System.currentTimeMillis() % 10000}",
            expiration = LocalDate.now().plusYears(1),
            serialNumber = null,
            manufacturer = null,
            rawBarcode = barcode
        )
    }

    private fun findMedication(ndc: String): Medication2? {
        return when {
            // Matching is by 11-character prefix, so a code with extra trailing characters still
            // resolves. Codes shorter than the prefix, or with other leading digits, give null,
            // which callers report as not found.
            ndc.startsWith("00378181010") -> Medication2(
                id = "MED001",
                ndc = ndc,
                name = "Metformin",
                brandName = "Glucophage",
                strength = "500 mg",
                form = "Tablet",
                route = MedicationRoute.ORAL,
                frequency = "BID"
            )
            ndc.startsWith("00378181020") -> Medication2(
                id = "MED002",
                ndc = ndc,
                name = "Lisinopril",
                brandName = "Zestril",
                strength = "10 mg",
                form = "Tablet",
                route = MedicationRoute.ORAL,
                frequency = "Daily"
            )
            ndc.startsWith("00378181030") -> Medication2(
                id = "MED003",
                ndc = ndc,
                name = "Heparin",
                brandName = null,
                strength = "5000 units",
                form = "Injection",
                route = MedicationRoute.SUBCUTANEOUS,
                frequency = "Q12H",
                highAlertCategory = HighAlertCategory.ANTICOAGULANTS
            )
            else -> null
        }
    }

    private fun createPatient(barcode: String): PatientWristband {
        return PatientWristband(
            patientId = "PT-${barcode.take(6)}",
            mrn = "MRN${barcode.take(8)}",
            dateOfBirth = LocalDate.of(1965, 3, 15),
            allergies = listOf("Penicillin", "Sulfa"),
            barcode = barcode
        )
    }

    private fun createSampleMar(patientId: String, date: LocalDate): MedicationAdministrationRecord {
        // All scheduled times are hour offsets from midnight of the requested date. plusHours(8)
        // is 08:00 that day.
        val now = date.atStartOfDay()

        val medication1 = Medication2(
            id = "MED001",
            ndc = "00378181010",
            name = "Metformin",
            brandName = "Glucophage",
            strength = "500 mg",
            form = "Tablet",
            route = MedicationRoute.ORAL,
            frequency = "BID",
            instructions = "Take with meals"
        )

        val medication2 = Medication2(
            id = "MED002",
            ndc = "00378181020",
            name = "Lisinopril",
            brandName = "Zestril",
            strength = "10 mg",
            form = "Tablet",
            route = MedicationRoute.ORAL,
            frequency = "Daily"
        )

        val medication3 = Medication2(
            id = "MED003",
            ndc = "00378181030",
            name = "Heparin",
            strength = "5000 units",
            form = "Injection",
            route = MedicationRoute.SUBCUTANEOUS,
            frequency = "Q12H",
            highAlertCategory = HighAlertCategory.ANTICOAGULANTS,
            benzodiazepineOpioidCombination = false
        )

        val medication4 = Medication2(
            id = "MED004",
            ndc = "00378181040",
            name = "Morphine Sulfate",
            strength = "2 mg",
            form = "Injection",
            route = MedicationRoute.INTRAVENOUS,
            frequency = "Q4H PRN",
            highAlertCategory = HighAlertCategory.OPIOIDS,
            benzodiazepineOpioidCombination = true,
            prnMedication = true,
            minimumHoursBetweenDoses = 2
        )

        val entries = listOf(
            MedicationAdministrationEntry(
                medicationEntryId = "MAR001",
                medication = medication1,
                scheduledTime = now.plusHours(8),
                dose = "500 mg",
                status = if (LocalDateTime.now().hour >= 8) AdministrationStatus.GIVEN else AdministrationStatus.DUE
            ),
            MedicationAdministrationEntry(
                medicationEntryId = "MAR002",
                medication = medication2,
                scheduledTime = now.plusHours(9),
                dose = "10 mg",
                status = AdministrationStatus.DUE
            ),
            MedicationAdministrationEntry(
                medicationEntryId = "MAR003",
                medication = medication3,
                scheduledTime = now.plusHours(8),
                dose = "5000 units",
                status = AdministrationStatus.DUE
            ),
            MedicationAdministrationEntry(
                medicationEntryId = "MAR004",
                medication = medication3,
                scheduledTime = now.plusHours(20),
                dose = "5000 units",
                status = AdministrationStatus.DUE
            ),
            MedicationAdministrationEntry(
                medicationEntryId = "MAR005",
                medication = medication1,
                scheduledTime = now.plusHours(18),
                dose = "500 mg",
                status = AdministrationStatus.DUE
            )
        )

        // PRN doses are kept apart from entries, so the interaction check above does not see them.
        val prnEntries = listOf(
            MedicationAdministrationEntry(
                medicationEntryId = "PRN001",
                medication = medication4,
                scheduledTime = now,
                dose = "2 mg IV",
                prn = true,
                prnIndication = "Pain > 5"
            )
        )

        return MedicationAdministrationRecord(
            patientId = patientId,
            date = date,
            entries = entries,
            prnMedications = prnEntries,
            continuousInfusions = emptyList(),
            lastUpdated = LocalDateTime.now()
        )
    }
}
