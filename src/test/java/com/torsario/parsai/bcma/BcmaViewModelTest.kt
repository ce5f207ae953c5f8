/*
 * Runs BCMAViewModel over an in-memory BcmaRepository under Robolectric and follows the bedside
 * flow: a wristband scan loads the patient and MAR, startMedicationScan picks one MAR entry, a
 * medication barcode scan checks it against the order, and the five rights lead to administering,
 * holding, refusing or overriding. The repository delays its work, so every step that reaches it
 * is followed by settle(), which moves the main looper's clock forward ten seconds in one-second
 * steps. Assertions then read uiState, scanningState and alerts. Parsing of GS1 barcodes is also
 * checked directly on MedicationBarcode.
 */
package com.torsario.parsai.bcma

import android.app.Application
import android.os.Looper
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The BCMA jobs through BCMAViewModel and its in-memory BcmaRepository, as the Hilt graph builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BcmaViewModelTest {
    /**
     * JUnit makes a new test instance for every method, so each test starts from an empty view
     * model.
     */
    private val vm = BCMAViewModel(BcmaRepository())

    // The repository simulates lookups with delay(); let the main looper run them.
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    /**
     * Fails with a null error if no MAR has been loaded yet, and with NoSuchElementException if
     * the id is not on the MAR.
     */
    private fun entry(id: String) = vm.uiState.value.currentMAR!!.entries.first { it.medicationEntryId == id }

    /** Wristband, then the ordered drug's GS1 barcode (GTIN 00300378181020 = Lisinopril), then the time right by hand. */
    private fun scanLisinopril() {
        vm.onPatientBarcodeScanned("12345678")
        settle()
        vm.startMedicationScan(entry("MAR002"))
        vm.onMedicationBarcodeScanned("010030037818102017301231")
        settle()
        // Passing the time right by hand keeps the test independent of the clock, which is why the
        // test below expects the "Manual" method.
        vm.manuallyVerifyRight("time", true, "Given per order")
    }

    @Test
    fun scanWristbandAndMedicationChecksTheFiveRights() {
        scanLisinopril()
        val state = vm.uiState.value
        // Wristband 12345678 resolves to patient PT-123456.
        assertEquals("PT-123456", state.scannedPatient!!.patientId)
        val rights = state.fiveRightsCheck!!
        assertTrue(rights.rightPatient.passed && rights.rightDrug.passed && rights.rightDose.passed && rights.rightRoute.passed)
        assertEquals("Manual", rights.rightTime.verificationMethod)
        // With all five rights settled, the flow waits for the nurse to administer.
        assertEquals(ScanningState.READY_TO_ADMINISTER, vm.scanningState.value)
    }

    @Test
    fun gs1ValuesAreReadAtElementBoundariesNotInsideTheGtin() {
        // The "10" inside the GTIN is not a lot number.
        val noLot = MedicationBarcode.Companion.parse("010030037818102017301231")
        // With no lot element the lot number comes back empty, not null.
        assertEquals("", noLot?.lotNumber)
        assertEquals(LocalDate.of(2030, 12, 31), noLot?.expiration)
        // A GTIN holding "17" does not hide the expiry element that follows it.
        val gtinWith17 = MedicationBarcode.Companion.parse("01001700000000001725063010ABC")
        assertEquals(LocalDate.of(2025, 6, 30), gtinWith17?.expiration)
        assertEquals("ABC", gtinWith17?.lotNumber)
    }

    @Test
    fun badAndUnknownBarcodesAreRefused() {
        vm.onPatientBarcodeScanned("12345678")
        settle()
        vm.startMedicationScan(entry("MAR002"))
        // Five digits fail the format check before any lookup, and the scan state moves to ERROR.
        vm.onMedicationBarcodeScanned("12345")
        settle()
        assertEquals("Medication scan failed: Invalid medication barcode format", vm.uiState.value.errorMessage)
        assertEquals(ScanningState.ERROR, vm.scanningState.value)

        // Starting the scan again recovers from ERROR without scanning the wristband a second
        // time.
        vm.startMedicationScan(entry("MAR002"))
        // This dashed code is accepted as a format, since the message is not-found rather than
        // invalid-format, but it matches no medication.
        vm.onMedicationBarcodeScanned("99999-9999-99")
        settle()
        assertEquals("Medication not found in database", vm.uiState.value.errorMessage)
    }

    @Test
    fun wrongDrugAndWrongPatientRaiseMismatchAlerts() {
        vm.onPatientBarcodeScanned("12345678")
        settle()
        vm.startMedicationScan(entry("MAR002"))
        // A known medication that differs from MAR002's order gives the mismatch message and a
        // MedicationMismatch alert.
        vm.onMedicationBarcodeScanned("00378-1810-10")
        settle()
        assertEquals("Scanned medication does not match order", vm.uiState.value.errorMessage)
        assertTrue(vm.alerts.value.any { it is MedicationMismatch })

        // An id other than the scanned PT-123456 raises PatientMismatch and puts the scan into
        // ERROR.
        vm.verifyPatientIdentity("PT-999999")
        settle()
        assertTrue(vm.alerts.value.any { it is PatientMismatch })
        assertEquals(ScanningState.ERROR, vm.scanningState.value)
    }

    @Test
    fun marByDateShowsDueLateAndPrn() {
        vm.onPatientBarcodeScanned("12345678")
        settle()
        val mar = vm.uiState.value.currentMAR!!
        // Today's MAR for this patient holds five scheduled entries and, separately, a single PRN
        // entry.
        assertEquals(5, mar.entries.size)
        val prn = mar.prnMedications.single()
        assertTrue(prn.isPRN)
        assertEquals("Pain > 5", prn.prnReason)
        assertTrue(vm.uiState.value.lateMedications.all { it.status == AdministrationStatus.DUE && it.isOverdue() })

        val yesterday = LocalDate.now().minusDays(1)
        // Choosing yesterday reloads the MAR for that date; on a past date every dose still DUE
        // counts as overdue, so the two lists match.
        vm.selectMARDate(yesterday)
        settle()
        val past = vm.uiState.value.currentMAR!!
        assertEquals(yesterday, past.date)
        assertEquals(past.entries.filter { it.status == AdministrationStatus.DUE }, past.getOverdueEntries())
    }

    @Test
    fun administerWithSiteAndVitalsUpdatesTheMar() {
        scanLisinopril()
        // The first value is the systolic pressure, 128, which the assert below reads back.
        val vitals = VitalSigns(128, 82, 76, 16, 98.6, 97, 2, null)
        vm.administerMedication(InjectionSite.ABDOMEN_LEFT, vitals, "Tolerated well")
        settle()
        val given = vm.uiState.value.lastAdministration!!
        assertEquals(AdministrationStatus.GIVEN, given.status)
        assertEquals(InjectionSite.ABDOMEN_LEFT, given.site)
        assertEquals(128, given.vitalSigns.bloodPressureSystolic)
        assertEquals(ScanningState.COMPLETED, vm.scanningState.value)
        // Administering updates the MAR entry itself, not only lastAdministration.
        assertEquals(AdministrationStatus.GIVEN, entry("MAR002").status)
    }

    @Test
    fun administerWithWitnessAndDoubleCheck() {
        scanLisinopril()
        // The double-check request and completion change state without settle, so they are
        // synchronous.
        vm.requestDoubleCheck()
        assertTrue(vm.uiState.value.doubleCheckRequested)
        vm.completeDoubleCheck("RN002", "Dose verified")
        assertEquals("RN002", vm.uiState.value.doubleCheckVerifiedBy)
        // The witness id and name are passed separately; the name is what lands in
        // witnessedByName.
        vm.administerWithWitness("RN002", "Mary Roe, RN")
        settle()
        assertEquals("Mary Roe, RN", vm.uiState.value.lastAdministration!!.witnessedByName)
        assertEquals("Medication administered with witness verification", vm.uiState.value.successMessage)
    }

    @Test
    fun holdAndRefuseRecordTheStatus() {
        scanLisinopril()
        vm.holdMedication("Patient NPO")
        settle()
        assertEquals(AdministrationStatus.HELD, entry("MAR002").status)
        // Holding a dose ends the scan and returns to IDLE, so the next entry can be started
        // without a barcode.
        assertEquals(ScanningState.IDLE, vm.scanningState.value)

        // MAR005 is refused straight from its started scan, with no medication barcode scanned.
        vm.startMedicationScan(entry("MAR005"))
        vm.refuseMedication("Patient declined")
        settle()
        assertEquals(AdministrationStatus.REFUSED, entry("MAR005").status)
    }

    @Test
    fun holdAndRefuseReasonsAreKeptOnTheMarEntry() {
        scanLisinopril()
        vm.holdMedication("Patient NPO")
        settle()
        assertEquals("Patient NPO", entry("MAR002").notes)

        vm.startMedicationScan(entry("MAR005"))
        vm.refuseMedication("Patient declined")
        settle()
        assertEquals("Patient declined", entry("MAR005").notes)
    }

    @Test
    fun overrideNeedsAReasonAndRecordsThePassword() {
        scanLisinopril()
        // Submitting before initiateOverride records nothing, because no reason has been chosen.
        vm.submitOverride("secret")
        settle()
        assertNull(vm.uiState.value.overrideDocumentation)

        vm.initiateOverride(OverrideReason.BARCODE_NOT_SCANNING, "Label torn")
        assertTrue(vm.uiState.value.showOverrideDialog)
        vm.submitOverride("secret")
        settle()
        val doc = vm.uiState.value.overrideDocumentation!!
        assertEquals(OverrideReason.BARCODE_NOT_SCANNING, doc.reason)
        assertEquals("Label torn", doc.customReason)
        // The password is stored as the string form of its hashCode, never as the typed text.
        assertEquals("secret".hashCode().toString(), doc.password)
    }

    @Test
    fun highAlertAndRepeatDoseRaiseAlerts() {
        vm.onPatientBarcodeScanned("12345678")
        settle()
        vm.startMedicationScan(entry("MAR003"))
        // The same code matches both MAR003 and MAR004; its first scan raises a high-alert alert
        // that requires a double-check.
        vm.onMedicationBarcodeScanned("00378-1810-30")
        settle()
        assertTrue(vm.alerts.value.any { it is HighAlertMedication && it.requiresDoubleCheck })
        vm.manuallyVerifyRight("time", true, null)
        // THIGH_LEFT with no vitals or notes passed.
        vm.administerMedication(InjectionSite.THIGH_LEFT)
        settle()

        vm.startMedicationScan(entry("MAR004"))
        // Scanning the same drug again after the MAR003 dose was given raises
        // DuplicateAdministration.
        vm.onMedicationBarcodeScanned("00378-1810-30")
        settle()
        assertNotNull(vm.alerts.value.firstOrNull { it is DuplicateAdministration })
        // Acknowledging all alerts empties the alert list at once, with no settle.
        vm.acknowledgeAllAlerts()
        assertTrue(vm.alerts.value.isEmpty())
    }
}
