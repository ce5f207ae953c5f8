/*
 * Drives the CdsFlow composable in a real activity. A hand-made ViewModelStoreOwner supplies the
 * CDSViewModel, and the test enters orders through the form, then checks the alerts, dialogs and
 * counts on screen. The owner's factory builds each requested view model as a CDSViewModel over a
 * new CdsRepository. Tests read it back from the same store under the patient id, so they can
 * assert on activeAlerts directly. The store is cleared after each test, which calls onCleared on
 * the view models it holds.
 */
package com.torsario.parsai.cds.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import com.torsario.parsai.cds.PatientAllergy
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.torsario.parsai.ComposeDialogs
import com.torsario.parsai.cds.AlertSeverity
import com.torsario.parsai.cds.AlertType
import com.torsario.parsai.cds.CDSViewModel
import com.torsario.parsai.cds.CdsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 1 from the CDS screen: a medication order entered on the alerts tab goes through the four checks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class CdsFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dialogs = ComposeDialogs()

    // The view model as the Hilt graph builds it, from a store the screen's viewModel() reads
    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        // JUnit creates a new test instance for each test, so every test starts with an empty
        // store.
        override val viewModelStore = ViewModelStore()
        // Every class asked for gets a CDSViewModel. The unchecked cast holds only while that is
        // the one class requested from this store.
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CDSViewModel(CdsRepository()) as T
        }
    }

    @After
    fun clear() = owner.viewModelStore.clear()

    /**
     * Each field is found by its label together with an editable text action. Fields are cleared
     * before typing, because the form keeps the previous order's text. The empty default therefore
     * clears the allergies field as well.
     */
    private fun order(drug: String, dose: String, allergies: String = "") {
        listOf("Drug" to drug, "Dose (mg)" to dose, "Allergies" to allergies).forEach { (label, value) ->
            compose.onNode(hasText(label) and hasSetTextAction()).apply { performTextClearance(); performTextInput(value) }
        }
        compose.onNodeWithText("Check order").performClick()
        // Lets the check's state changes recompose before the caller asserts on the screen or on
        // the view model.
        compose.waitForIdle()
    }

    @Test
    fun eachCheckShowsItsAlertWithSeverity() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { CdsFlow("P002", {}, providerId = "DR1") }
        }
        // Looked up under the key "P002". Assertions on its alerts match the screen only if this
        // is the instance CdsFlow created under that key.
        val vm = ViewModelProvider(owner)["P002", CDSViewModel::class.java]
        order("Warfarin", "5")
        // A single first order, with no other drugs or allergies, raises no alerts.
        assertEquals(emptyList<Any>(), vm.activeAlerts.value)

        // Warfarin is still on the list from the previous order, so aspirin raises the interaction
        // alert.
        order("Aspirin", "81")
        compose.onNodeWithText("Drug Interaction: Warfarin + Aspirin").assertExists()

        order("Warfarin", "20", "warfarin")
        // Worked case: a second Warfarin at 20 mg, with a warfarin allergy, gives five alerts.
        // These are the earlier Warfarin + Aspirin interaction and a new interaction warning, the
        // allergy as a hard stop, a duplicate-order warning, and a dose warning. Sorting by type
        // ordinal makes the check ignore the order in which they arrive.
        assertEquals(
            listOf(AlertType.DRUG_INTERACTION to AlertSeverity.WARNING, AlertType.DRUG_INTERACTION to AlertSeverity.WARNING,
                AlertType.DRUG_ALLERGY to AlertSeverity.HARD_STOP, AlertType.DUPLICATE_ORDER to AlertSeverity.WARNING,
                AlertType.DOSE_CHECK to AlertSeverity.WARNING),
            vm.activeAlerts.value.map { it.type to it.severity }.sortedBy { it.first.ordinal }
        )
        // Only the allergy alert is a hard stop, so the summary counts exactly one critical alert.
        compose.onNodeWithText("1 Critical").assertExists()
        compose.onNodeWithText("Allergy Alert").performClick()
        compose.onNodeWithText("HARD STOP - Action Required").assertExists()
    }

    @Test
    fun aCareGapOpensItsDetail() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { CdsFlow("P002", {}, providerId = "DR1") }
        }
        compose.onNodeWithText("Care Gaps").performClick()
        compose.onNodeWithText("Hemoglobin A1c Control").performClick()
        compose.onNodeWithText("Due Date:").assertExists()
        compose.onNodeWithText("Close").performClick()
        compose.onNodeWithText("Due Date:").assertDoesNotExist()
    }

    @Test
    fun allergicOrderOpensTheAllergyDialogAndRecordsTheOverride() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                CdsFlow("P002", {}, providerId = "DR1", allergies = listOf(PatientAllergy("Penicillin", reaction = "Hives")), patientName = "Jane Roe")
            }
        }
        val vm = ViewModelProvider(owner)["P002", CDSViewModel::class.java]
        // The allergies field is left empty, so the match comes from the documented "Penicillin"
        // allergy passed to CdsFlow.
        order("Penicillin G", "1")
        compose.onNodeWithText("DRUG ALLERGY ALERT").assertExists()
        compose.onNodeWithText("Jane Roe").assertExists()
        compose.onNodeWithText("Allergy: Penicillin").assertExists()
        // The documented allergy's row names it with its reaction
        compose.onNodeWithText(" Penicillin (Hives)").assertExists()
        // Overriding waits for the review tick; a hard stop is not acknowledged
        compose.onNodeWithText("Override").assertIsNotEnabled()
        compose.onNodeWithText("Acknowledge").assertDoesNotExist()
        // Ticking the review box is what enables the Override button, which was disabled just
        // above.
        compose.onNodeWithText("I have reviewed the documented allergy").performClick()
        compose.onNodeWithText("Override").performClick()
        compose.onNodeWithText("Benefit outweighs risk").performClick()
        compose.onNode(hasText("Comments (optional)") and hasSetTextAction()).performTextInput("Desensitised")
        compose.onNodeWithText("Confirm Override").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("DRUG ALLERGY ALERT").assertDoesNotExist()
        assertEquals(emptyList<AlertType>(), vm.activeAlerts.value.map { it.type })
        // The seven-day summary counts the override just confirmed as the only response.
        compose.onNodeWithText("Last 7 days: 1 responses, 0 acknowledged, 1 overridden, 0 cancelled").assertExists()
    }

    @Test
    fun eachPatientShowsItsOwnAlertsOnce() {
        // A diabetic patient given interacting drugs, then one without problems, then the first again
        var patient by mutableStateOf<String?>("P100")
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                patient?.let { CdsFlow(it, {}, conditions = if (it == "P100") listOf("E11.9") else emptyList()) }
            }
        }
        order("Warfarin", "5")
        order("Aspirin", "81")
        compose.onNodeWithText("Alerts (2)").assertExists()
        // Switching the patient shows that patient's own alerts, so P101 starts with none.
        patient = "P101"
        compose.onNodeWithText("Alerts (0)").assertExists()
        // Removing CdsFlow from the composition and idling ensures that P100 comes back in a new
        // composition instead of a simple recomposition.
        patient = null
        compose.waitForIdle()
        // The returning flow must find P100's kept view model with its two alerts, not an empty
        // one and not four alerts.
        patient = "P100"
        compose.onNodeWithText("Alerts (2)").assertExists()
    }

    @Test
    fun orderButtonsOfACareGapAndAnAdvisoryOpenOrders() {
        var opened = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // onOrder increments a counter, so the final count shows how many order buttons
            // actually fired.
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { CdsFlow("P001", {}, conditions = listOf("E11.9"), onOrder = { opened++ }) }
        }
        compose.onNodeWithText("Care Gaps").performClick()
        compose.onNodeWithContentDescription("Expand").performClick()
        // Clicks the order button in the expanded card; this is the first order.
        compose.onNodeWithText("Screening Mammogram").performClick()
        compose.onNodeWithText("Breast Cancer Screening").performClick()
        // Once the detail dialog is open, the text appears both in the card and in the dialog.
        // onLast picks the dialog's button, which is the second order.
        compose.onAllNodesWithText("Screening Mammogram").onLast().performClick()
        compose.onNodeWithText("Close").performClick()
        compose.onNodeWithText("Advisories").performClick()
        compose.onNodeWithText("Diabetes with elevated A1c").performClick()
        compose.onNodeWithText("Order SGLT2 inhibitor").performClick()
        // Three orders: two from the care gap's card and dialog, and one from the advisory.
        assertEquals(3, opened)
    }
}
