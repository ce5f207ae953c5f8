/*
 * Shows CDSAlertDialog and BestPracticeScreen on their own, with one CDSViewModel over
 * CdsRepository per test. Alerts are raised by calling the view model's checks directly before the
 * content is set. The test's callbacks link the dialog buttons to acknowledge or defer on the view
 * model, so each test can check that a click empties activeAlerts.
 */
package com.torsario.parsai.cds.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.torsario.parsai.ComposeDialogs
import com.torsario.parsai.cds.CDSViewModel
import com.torsario.parsai.cds.CdsRepository
import com.torsario.parsai.cds.Gender
import com.torsario.parsai.cds.PatientAllergy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The CDS alert dialog and the best practice screen with the view model the Hilt code builds (CdsRepository). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class CdsScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dialogs = ComposeDialogs()

    /**
     * A new view model for each test instance, so alerts from one test never reach another.
     */
    private val vm = CDSViewModel(CdsRepository())

    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    }

    @Test
    fun interactionAlertIsShownAndAcknowledged() {
        // Raised before setContent, so the first composition already has the alert to show.
        vm.checkDrugInteractions("1049630", "Warfarin", listOf("197805"))
        show {
            // Collecting the alerts as state makes the dialog disappear once acknowledging removes
            // the alert; only the first alert is shown.
            vm.activeAlerts.collectAsState().value.firstOrNull()?.let { alert ->
                CDSAlertDialog(alert, { vm.acknowledgeAlert(alert.id, "DR1") }, { _, _ -> }, {}, {})
            }
        }
        compose.onNodeWithText("Drug Interaction: Warfarin + Aspirin").assertExists()
        compose.onNodeWithText("Warning").assertExists()
        compose.onNodeWithText("Acknowledge").performClick()
        compose.waitForIdle()
        assertTrue(vm.activeAlerts.value.isEmpty())
        compose.onNodeWithText("Drug Interaction: Warfarin + Aspirin").assertDoesNotExist()
    }

    @Test
    fun overrideWaitsForAReasonAgainAfterItIsCleared() {
        vm.checkDrugAllergies("7980", "Penicillin G", null, listOf(PatientAllergy("Penicillin")))
        // single() fails the test unless the allergy check raised exactly one alert. The value is
        // read once and not collected, which is enough for checking whether the button is enabled.
        show { CDSAlertDialog(vm.activeAlerts.value.single(), {}, { _, _ -> }, {}, {}) }
        compose.onNodeWithText("Override").performClick()
        // Typing and then clearing checks that Confirm follows the current text, not whether text
        // was ever entered.
        compose.onNode(hasText("Reason") and hasSetTextAction()).apply { performTextInput("x"); performTextClearance() }
        compose.onNodeWithText("Confirm").assertIsNotEnabled()
    }

    @Test
    fun advisoryIsShownAndDeferred() {
        // A condition "E11", age 58, a male patient and an HbA1c of 8.2 produce the "Diabetes with
        // elevated A1c" advisory. Its alert is found by the title "Best Practice: " plus the
        // condition.
        vm.loadBestPracticeAdvisories(listOf("E11"), 58, Gender.MALE, emptyList(), mapOf("HbA1c" to 8.2))
        show {
            BestPracticeScreen(vm.bestPracticeAdvisories.collectAsState().value, {}, { _, _ -> }, {}, { bpa, days ->
                vm.deferAlert(vm.activeAlerts.value.first { it.title == "Best Practice: ${bpa.condition}" }.id, "DR1", days)
            })
        }
        compose.onNodeWithText("Diabetes with elevated A1c").performClick()
        compose.onNodeWithText("Defer").performClick()
        compose.onNodeWithText("30d").performClick()
        // The first Defer opened the day choice; onLast picks the confirming Defer in that choice
        // and not the advisory's own button.
        compose.onAllNodesWithText("Defer").onLast().performClick()
        compose.waitForIdle()
        // Deferring for 30 days takes the alert off the active list.
        assertTrue(vm.activeAlerts.value.isEmpty())
    }
}
