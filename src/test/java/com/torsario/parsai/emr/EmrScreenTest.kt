package com.torsario.parsai.emr

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.torsario.parsai.ComposeDialogs
import com.torsario.parsai.MainActivity
import com.torsario.parsai.auth.AndroidKeyStoreStandIn
import com.torsario.parsai.auth.AuthRepository
import com.torsario.parsai.auth.AuthViewModel
import com.torsario.parsai.auth.KeycloakAuthClient
import com.torsario.parsai.emr.data.Patient
import com.torsario.parsai.emr.viewmodel.PatientListViewModel
import com.torsario.parsai.medical.Patient2
import com.torsario.parsai.medical.PatientStateHolder
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.stubs.installScribeMicrophone
import okhttp3.OkHttpClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The EMR tab as a signed-in provider uses it: a new patient's chart, a problem, FHIR export, an
 * encounter that opens the scribe and is signed, patient links and the search bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class EmrScreenTest {
    /**
     * Empty rule: ActivityScenario launches the activity, and the rule only finds its Compose
     * content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dialogs = ComposeDialogs()

    @Before
    fun servers() {
        StubServers.start()
        installScribeMicrophone()
        AndroidKeyStoreStandIn.install()
    }

    /** Runs the main looper and Compose's clock a frame at a time until [condition] holds, without waiting for Compose to idle. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in 30 s" }
            shadowOf(Looper.getMainLooper()).idle()
            // Advancing one frame lets recomposition and animations move on without waiting for
            // Compose to go idle.
            compose.mainClock.advanceTimeByFrame()
            Thread.sleep(50)
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * A tab counts as chosen only when a node with this label is both selectable and selected.
     */
    private fun tabSelected(label: String) = compose.onAllNodes(hasText(label) and isSelectable() and isSelected()).fetchSemanticsNodes().isNotEmpty()

    /** The activity's view model the screen uses (a chart's ones are kept under their key). */
    private inline fun <reified VM : ViewModel> viewModel(scenario: ActivityScenario<MainActivity>, key: String? = null): VM {
        var vm: VM? = null
        // With a key this is the instance a chart stored under that key; without one, the
        // activity's default instance of the class.
        scenario.onActivity { vm = if (key == null) ViewModelProvider(it)[VM::class.java] else ViewModelProvider(it)[key, VM::class.java] }
        return vm!!
    }

    private fun openEmrAs(scenario: ActivityScenario<MainActivity>, code: String) {
        // The callback echoes the state of the login request the view model built, so it answers
        // that request.
        val state = viewModel<AuthViewModel>(scenario).getLoginIntent().data!!.getQueryParameter("state")
        val callback = Intent(Intent.ACTION_VIEW, Uri.parse("com.torsario.parsai://oauth/callback?code=$code&state=$state"))
        scenario.onActivity { getInstrumentation().callActivityOnNewIntent(it, callback) }
        compose.waitUntil(10_000) { shown("EMR") }
        // "EMR" can match more than one node, so the first one is clicked.
        compose.onAllNodesWithText("EMR").onFirst().performClick()
        compose.waitUntil(10_000) { shown("New Patient") }
    }

    /** Types into the open dialog's labelled fields and saves. */
    private fun fill(vararg values: Pair<String, String>) {
        // Fields are found by their label plus a set-text action, so the label must be unique in
        // the open dialog.
        values.forEach { (label, value) -> compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(value) }
        compose.onNodeWithText("Save").performClick()
    }

    /** Adds a patient through the activity's list view model and waits for the dashboard to list it; gives its id. */
    private fun addPatient(scenario: ActivityScenario<MainActivity>, mrn: String, firstName: String, lastName: String): String {
        val list = viewModel<PatientListViewModel>(scenario)
        // The completion callback is not needed: the wait below is on the dashboard showing the
        // name.
        list.createPatient(Patient(mrn = mrn, firstName = firstName, lastName = lastName, dob = 0L)) {}
        compose.waitUntil(10_000) { shown("$firstName $lastName") }
        // single fails unless exactly one listed patient has this MRN.
        return list.uiState.value.patients.single { it.mrn == mrn }.id
    }

    @Test
    fun newPatientsChartRecordsAProblemExportsFhirAndStartsTheScribeFromAnEncounterItSigns() {
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            openEmrAs(scenario, "alice:provider")
            compose.onNodeWithText("New Patient").performClick()
            // Saved only with a readable date of birth
            fill("MRN" to "MRN-7001", "First name" to "Rita", "Last name" to "Moss", "Date of birth" to "05/01/1970")
            // "05/01/1970" is not accepted, so Save stays disabled until the field holds
            // "1970-05-01".
            compose.onNodeWithText("Save").assertIsNotEnabled()
            compose.onNode(hasSetTextAction() and hasText("Date of birth")).apply { performTextClearance(); performTextInput("1970-05-01") }
            compose.onNodeWithText("Save").performClick()
            // The new patient's chart opens.
            compose.waitUntil(10_000) { shown("FHIR") }
            val id = viewModel<PatientListViewModel>(scenario).uiState.value.patients.single { it.mrn == "MRN-7001" }.id
            // Opening the chart is audited as PHI access.
            val app = ApplicationProvider.getApplicationContext<Application>()
            // A second AuthRepository reads the same encrypted preferences the app wrote its audit
            // log to.
            assertTrue(AuthRepository(app, KeycloakAuthClient(app, OkHttpClient())).getEncryptedPrefs().getString("audit_log", null)!!.contains("PHI_VIEW"))

            compose.onNodeWithText("Problems").performClick()
            compose.onNodeWithText("Add").performClick()
            fill("ICD-10 code" to "E11.9", "Description" to "Type 2 diabetes")
            compose.waitUntil(10_000) { shown("Type 2 diabetes (E11.9) · ACTIVE") }
            compose.onNodeWithText("Allergies").performClick()
            compose.onNodeWithText("Add").performClick()
            fill("Allergen" to "Penicillin", "RxNorm code" to "7980", "Reaction" to "Hives")
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Penicillin", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // Decision Support matches its advisories on the chart's problems, and an order on its allergies (their reaction and criticality).
            compose.onNodeWithContentDescription("Menu").performClick()
            compose.onNodeWithText("Decision Support").performClick()
            compose.onNode(hasSetTextAction() and hasText("Drug")).performTextInput("Penicillin G")
            compose.onNodeWithText("Check order").performClick()
            // The leading space in " Penicillin (Hives)" is part of the expected text.
            compose.waitUntil(5_000) { shown(" Penicillin (Hives)") && shown("SEVERE") }
            compose.onNodeWithText("Cancel Order").performClick()
            compose.onNodeWithText("Advisories").performClick()
            compose.waitUntil(5_000) { shown("Diabetes with elevated A1c") }
            // Its order opens Orders for the patient.
            compose.onNodeWithText("Diabetes with elevated A1c").performClick()
            compose.onNodeWithText("Order SGLT2 inhibitor").performClick()
            compose.waitUntil(5_000) { shown("Orders") }
            // Going back through the tab bar returns to the chart.
            compose.onAllNodes(hasText("EMR") and isSelectable()).onFirst().performClick()
            compose.onNodeWithText("Problems").performClick()

            // A row's Edit opens its form filled in (the header's, the patient's); a problem resolves, a medication is discontinued.
            compose.onNodeWithText("Edit").performClick()
            compose.onNode(hasSetTextAction() and hasText("Description")).apply { performTextClearance(); performTextInput("Type 2 diabetes mellitus") }
            compose.onNodeWithText("Save").performClick()
            compose.waitUntil(10_000) { shown("Type 2 diabetes mellitus (E11.9) · ACTIVE") }
            compose.onNodeWithText("Resolve").performClick()
            compose.waitUntil(10_000) { shown("Type 2 diabetes mellitus (E11.9) · RESOLVED") }
            compose.onNodeWithText("Medications").performClick()
            // An order refused for the allergy warns until the user acts again: a tab chosen, a form opened for a later order.
            val amoxicillin = arrayOf("Drug" to "Amoxicillin", "RxNorm code" to "7980", "Dose" to "500", "Frequency" to "TID")
            compose.onNodeWithText("Add").performClick()
            fill(*amoxicillin)
            compose.waitUntil(10_000) { shown("ALLERGY WARNING: Penicillin") }
            compose.onNodeWithText("Medications").performClick()
            // Choosing a tab clears the warning.
            assertFalse(shown("ALLERGY WARNING: Penicillin"))
            compose.onNodeWithText("Add").performClick()
            fill(*amoxicillin)
            // A new form does not clear it by itself; the warning shows again for the repeated
            // order.
            compose.waitUntil(10_000) { shown("ALLERGY WARNING: Penicillin") }
            compose.onNodeWithText("Add").performClick()
            fill("Drug" to "Metformin", "RxNorm code" to "6809", "Dose" to "500", "Frequency" to "BID")
            compose.waitUntil(10_000) { shown("ACTIVE") }
            // Opening a form for a later order clears the earlier warning.
            assertFalse(shown("ALLERGY WARNING: Penicillin"))
            compose.onNodeWithText("Discontinue").performClick()
            compose.waitUntil(10_000) { shown("STOPPED") }
            compose.onNodeWithText("Edit Patient").performClick()
            compose.onNode(hasSetTextAction() and hasText("Last name")).apply { performTextClearance(); performTextInput("Moss-Lee") }
            compose.onNodeWithText("Save").performClick()
            compose.waitUntil(10_000) { shown("Rita Moss-Lee") }

            // The export holds the patient, its problems (the resolved one's clinical status resolved), medications and allergies.
            compose.onNodeWithText("FHIR").performClick()
            // Each substring must appear somewhere in the shown export.
            compose.waitUntil(5_000) { listOf("\"family\": \"Moss-Lee\"", "\"Condition\"", "\"code\": \"resolved\"", "\"MedicationStatement\"").all { compose.onAllNodes(hasText(it, substring = true)).fetchSemanticsNodes().isNotEmpty() } }
            compose.onNodeWithText("Close").performClick()

            // A new encounter starts the scribe on its session and opens the scribe tab.
            compose.onNodeWithText("Encounters").performScrollTo().performClick()
            compose.onNodeWithText("New Encounter").performClick()
            fill("Reason for visit" to "Follow-up")
            compose.waitUntil(10_000) { tabSelected("SCRIBE") }
            // Back on the chart, still on its encounters, the provider signs it.
            compose.onAllNodes(hasText("EMR") and isSelectable()).onFirst().performClick()
            compose.waitUntil(10_000) { shown("Sign") }
            compose.onNodeWithText("Sign").performClick()
            compose.waitUntil(10_000) { shown("Signed") }
            // The scribe was left recording: clearing the activity's view models stops it.
            scenario.onActivity { it.viewModelStore.clear() }
        }
    }

    @Test
    fun anUnknownMrnIsReported() {
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            openEmrAs(scenario, "alice:provider")
            compose.onNodeWithText("Find Patient").performClick()
            compose.onNode(hasSetTextAction()).performTextInput("NOPE-9")
            compose.onNodeWithText("Look up MRN").performClick()
            compose.waitUntil(10_000) { shown("Patient not found with MRN: NOPE-9") }
        }
    }

    @Test
    fun aPatientLinkOpensTheChart() {
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            openEmrAs(scenario, "alice:provider")
            val id = addPatient(scenario, "MRN-7002", "Omar", "Ruiz")
            lateinit var patientState: PatientStateHolder
            // The link is delivered as a new intent to the running activity, as an opened link
            // would be.
            scenario.onActivity { patientState = it.patientStateHolder; getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse("com.torsario.parsai://app/patient/$id"))) }
            // On a busy machine the link keeps Compose busy past its idle timeout: as the other screen tests wait on busy work, the
            // app runs frame by frame until the link has selected its patient, and Compose is asked for the chart after that.
            await { (patientState.selectedPatient.value as Patient2?)?.id == id }
            compose.waitUntil(10_000) { shown("FHIR") }
            // Once: closed, the chart stays closed when another patient is added and when the tab comes back.
            compose.onNodeWithContentDescription("Close Chart").performClick()
            addPatient(scenario, "MRN-7005", "Ada", "Lind")
            compose.onAllNodes(hasText("AI") and isSelectable()).onFirst().performClick()
            compose.onAllNodes(hasText("EMR") and isSelectable()).onFirst().performClick()
            compose.waitUntil(10_000) { shown("New Patient") }
            assertFalse(shown("FHIR"))
        }
    }

    @Test
    fun anOpenSlotIsBookedForThePatientInTheBanner() {
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            openEmrAs(scenario, "alice:provider")
            addPatient(scenario, "MRN-7006", "Ivy", "Cole")
            compose.onNode(hasText("Appointments") and hasClickAction()).performClick()
            compose.onNodeWithContentDescription("Search Patient").performClick()
            compose.onNodeWithText("Ivy Cole").performClick()
            compose.onNodeWithText("08:00  open").performClick()
            // The booked slot must show in both spellings, with two spaces and with one.
            compose.waitUntil(10_000) { shown("08:00  Ivy Cole · ") && shown("08:00 Ivy Cole · ") }
            // Booking takes only the 08:00 slot; 09:00 stays open.
            assertTrue(shown("09:00  open"))
        }
    }

    @Test
    fun aSpokenPatientSearchOpensTheSearchBarOnItsQuery() {
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            openEmrAs(scenario, "alice:provider")
            addPatient(scenario, "MRN-7003", "Lena", "Park")
            // What MainScreen does with a spoken "find patient park".
            viewModel<PatientListViewModel>(scenario).searchOnline("park")
            // The query text and the matching patient both show once the search bar is open.
            compose.waitUntil(10_000) { shown("park") && shown("MRN: MRN-7003") }
            // Closed, the search stays closed when the tab comes back.
            compose.onNodeWithContentDescription("Clear").performClick()
            compose.onAllNodes(hasText("AI") and isSelectable()).onFirst().performClick()
            compose.onAllNodes(hasText("EMR") and isSelectable()).onFirst().performClick()
            compose.waitUntil(10_000) { shown("New Patient") }
            // "park" gone means the search bar did not reopen with its query.
            assertFalse(shown("park"))
        }
    }
}
