/*
 * Drives BCMAScreen in a Robolectric activity backed by a real BCMAViewModel, typing barcodes into
 * the screen's text field and pressing Scan, then checking both the rendered text and the view
 * model state. Each test scans the wristband, starts the scan for one MAR dose by calling the view
 * model directly, scans the drug and then works through the dialogs that follow. settle moves the
 * main looper past the repository's delays and then waits for Compose to go idle, so the screen
 * shows the new state before the next lookup. The tests cover giving a dose with repeat and expiry
 * alerts, a high-alert double-check, witness signing, a bad barcode and a supervisor-approved
 * emergency override.
 */
package com.torsario.parsai.bcma.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.torsario.parsai.ComposeDialogs
import com.torsario.parsai.bcma.AdministrationStatus
import com.torsario.parsai.bcma.BCMAViewModel
import com.torsario.parsai.bcma.BcmaRepository
import com.torsario.parsai.bcma.Medication2
import com.torsario.parsai.bcma.MedicationAdministrationEntry
import com.torsario.parsai.bcma.OverrideReason
import com.torsario.parsai.bcma.ScanningState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** BCMAScreen with the view model the Hilt code builds (BcmaRepository); barcodes go in through the scanner stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class BcmaScreenTest {
    /**
     * The rule is empty because each test builds its own activity and sets BCMAScreen as its
     * content; the rule then finds that content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dialogs = ComposeDialogs()

    private val vm = BCMAViewModel(BcmaRepository())

    // The repository simulates lookups with delay(); let the main looper run them.
    private fun settle() {
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // Idling the looper alone does not recompose, so waitForIdle follows to let the UI show
        // the new state.
        compose.waitForIdle()
    }

    private fun scan(barcode: String) {
        // onNode needs exactly one text field on screen, so scan only works while the current step
        // shows a single input.
        compose.onNode(hasSetTextAction()).performTextReplacement(barcode)
        compose.onNodeWithText("Scan").performClick()
        settle()
    }

    /** Wristband, then the dose picked on the MAR (PatientMARScreen's onSelectMedication starts its scan). */
    private fun scanPatientThenPick(entryId: String) {
        // The activity is created for each test with the shared view model, so the screen and the
        // asserts read the same state.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { BCMAScreen(viewModel = vm) }
        compose.onNodeWithText("Scan Patient Wristband").performClick()
        scan("12345678")
        // "View MAR" appearing shows that the wristband lookup finished and the patient loaded.
        compose.onNodeWithText("View MAR").assertExists()
        // The dose is started on the view model instead of tapped on the MAR, with the entry taken
        // from its scheduled and PRN lists.
        vm.startMedicationScan(mar().first { it.medicationEntryId == entryId })
        compose.waitForIdle()
    }

    // The MAR's scheduled and PRN doses.
    private fun mar() = vm.uiState.value.currentMAR!!.let { it.entries + it.prnMedications }

    // The time right passes only inside the dose's window; outside it the nurse verifies it by hand.
    private fun verifyTimeIfOutsideWindow() {
        // Checking with onAllNodes avoids failing when the button is absent, which is the case
        // when the time falls inside the dose's window.
        if (compose.onAllNodesWithText("Verify time manually").fetchSemanticsNodes().isNotEmpty()) {
            compose.onNodeWithText("Verify time manually").performClick()
            compose.waitForIdle()
        }
    }

    @Test
    fun scanVerifyAndAdministerLisinoprilThenItsExpiredPackAgainIsWordedInTheAlerts() {
        scanPatientThenPick("MAR002")
        // Expiry element 17301231 reads as 2030-12-31, so this pack is in date.
        scan("010030037818102017301231")
        verifyTimeIfOutsideWindow()
        compose.onNodeWithText("Administer Medication").performClick()
        settle()
        compose.onNodeWithText("Medication Administered").assertExists()
        val given = vm.uiState.value.lastAdministration!!
        assertEquals(AdministrationStatus.GIVEN, given.status)
        // The same dose again, from a pack that expired: both alerts are worded, not raw data.
        vm.startMedicationScan(mar().first { it.medicationEntryId == "MAR002" })
        // Same GTIN with 17240101, giving 2024-01-01, so the pack has expired and the dose was
        // already given: both alerts are expected.
        scan("010030037818102017240101")
        compose.onNodeWithContentDescription("Alerts").performClick()
        compose.onNodeWithText("Expired: Lisinopril, 2024-01-01").assertExists()
        // %tR prints the administered time as 24-hour HH:MM, for example 14:05, which must match
        // the alert text.
        compose.onNodeWithText("Already given: Lisinopril at ${"%tR".format(given.administeredTime)}, within 4 h").assertExists()
    }

    @Test
    fun highAlertHeparinIsDoubleCheckedBySecondNurse() {
        scanPatientThenPick("MAR003")
        // A different GTIN with the same 2030-12-31 expiry; this order is high-alert, so the
        // double-check button appears.
        scan("010030037818103017301231")
        verifyTimeIfOutsideWindow()
        compose.onNodeWithText("Request Double-Check").performClick()
        compose.onNodeWithText("DOUBLE-CHECK REQUIRED").assertExists()
        // Each field is found by its label and its text action together, because the dialog has
        // several text fields.
        compose.onNode(hasSetTextAction() and hasText("Verifier ID")).performTextInput("RN002")
        compose.onNode(hasSetTextAction() and hasText("Verifier Name")).performTextInput("Bob Lee, RN")
        compose.onNode(hasSetTextAction() and hasText("Verifier Password")).performTextInput("secret")
        compose.onNodeWithText("Complete Double-Check").performClick()
        // The confirmation shows both name and id, while the view model keeps only the name as
        // doubleCheckVerifiedBy.
        compose.onNodeWithText("Double-checked by Bob Lee, RN (ID RN002)").assertExists()
        assertEquals("Bob Lee, RN", vm.uiState.value.doubleCheckVerifiedBy)
    }

    @Test
    fun witnessDialogNamesTheAdministeringNurseNotTheMedication() {
        scanPatientThenPick("MAR002")
        // Lisinopril as a witness-required order, so administering asks for a witness.
        val ordered = mar().first { it.medicationEntryId == "MAR002" }
        val med = ordered.medication
        // Every field up to highAlertCategory is copied from the order; the trailing literals
        // replace the rest, which per the comment above makes the order witness-required.
        val witnessed = Medication2(med.id, med.name, med.brandName, med.ndc, med.strength, med.form, med.route, med.frequency,
            med.instructions, med.highAlertCategory, true, false, null, 1024)
        // The entry keeps the order's id, time, dose, status and PRN fields around the copied
        // medication, so scanning Lisinopril still matches it.
        vm.startMedicationScan(MedicationAdministrationEntry(ordered.medicationEntryId, witnessed, ordered.scheduledTime,
            ordered.scheduledDose, ordered.status, ordered.isPRN, ordered.prnReason, 0))
        compose.waitForIdle()
        scan("010030037818102017301231")
        verifyTimeIfOutsideWindow()
        compose.onNodeWithText("Administer & Sign").performClick()
        // The witness dialog must name the signed-in nurse as the current staff.
        compose.onNodeWithText("Current staff: Jane Doe, RN").assertExists()
        // The medication's display name must never appear in that staff line.
        compose.onNodeWithText("Current staff: ${med.getDisplayName()}").assertDoesNotExist()
    }

    @Test
    fun badMedicationBarcodeShowsTheMessageAndStartsOver() {
        scanPatientThenPick("MAR002")
        scan("12345")
        // Five digits fail the format check, putting the scan in ERROR.
        assertEquals(ScanningState.ERROR, vm.scanningState.value)
        compose.onNodeWithText("Medication scan failed: Invalid medication barcode format").assertExists()
        // Start Over drops back to the wristband step.
        compose.onNodeWithText("Start Over").performClick()
        compose.onNodeWithText("Scan Patient Wristband").assertExists()
    }

    @Test
    fun unknownMorphineCodeIsGivenThroughAnEmergencyOverrideOnceThePasswordsMatchAndASupervisorApproves() {
        scanPatientThenPick("PRN001")
        // An 11-digit code with no match gives not-found, which offers the Override button.
        scan("00378181040")
        compose.onNodeWithText("Medication not found in database").assertExists()
        compose.onNodeWithText("Override").performClick()
        compose.onNodeWithText("Emergency Situation").performClick()
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("secret1")
        compose.onNode(hasSetTextAction() and hasText("Confirm Password")).performTextInput("secret2")
        // onNode needs exactly one toggleable control on the dialog, and this ticks it.
        compose.onNode(isToggleable()).performClick()
        // The two password fields differ here, so submitting stays disabled.
        compose.onNodeWithText("Submit Override").assertIsNotEnabled()
        // Once the confirmation matches, Submit Override becomes usable.
        compose.onNode(hasSetTextAction() and hasText("Confirm Password")).performTextReplacement("secret1")
        compose.onNodeWithText("Submit Override").performClick()
        // Submitting opens the supervisor approval step, which has its own single toggle.
        compose.onNode(hasSetTextAction() and hasText("Supervisor ID")).performTextInput("SUP01")
        compose.onNode(hasSetTextAction() and hasText("Full Name")).performTextInput("Ann Chief, RN")
        compose.onNode(hasSetTextAction() and hasText("Supervisor Password")).performTextInput("boss123")
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("Approve Override").performClick()
        settle()
        compose.onNodeWithText("Confirm Administration").assertExists()
        assertEquals(ScanningState.READY_TO_ADMINISTER, vm.scanningState.value)
        val override = vm.uiState.value.overrideDocumentation!!
        assertEquals(OverrideReason.EMERGENCY_SITUATION, override.reason)
        // Only the hash of the nurse's password, secret1, is kept; the supervisor is recorded by
        // id.
        assertEquals("secret1".hashCode().toString(), override.password)
        assertEquals("SUP01", override.authorizedBy)
        // The override stands in for the five-rights result: the dose is given with it, and the MAR shows it given.
        compose.onNodeWithText("Select site").performClick()
        compose.onNodeWithText("Left Deltoid").performClick()
        compose.onNodeWithText("Administer Medication").performClick()
        settle()
        compose.onNodeWithText("Medication Administered").assertExists()
        // The administration record carries the very override that was approved.
        assertEquals(override, vm.uiState.value.lastAdministration!!.override)
        assertEquals(AdministrationStatus.GIVEN, mar().first { it.medicationEntryId == "PRN001" }.status)
    }
}
