/*
 * Drives the in-basket composables (list, message detail, refill, results and compose screens) on
 * one Robolectric ComponentActivity, against a MockInboxData repository wrapped by an
 * InboxViewModel that a local factory builds. Each test sets its screen through show, which waits
 * until the view model lists six messages, then clicks through Compose semantics. It checks the
 * repository's message and refill flows for the status, recipient or quantity the action should
 * leave. State changes land asynchronously, so every check goes through until, which alternates
 * draining the main looper with Compose idling. The activity and view model are lazy, so the first
 * use of vm builds the activity; close tears it down and drains the looper so the next test starts
 * from an idle state.
 */
package com.torsario.parsai.inbox.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.torsario.parsai.ComposeDialogs
import com.torsario.parsai.inbox.InboxFolder
import com.torsario.parsai.inbox.InboxViewModel
import com.torsario.parsai.inbox.MessageStatus
import com.torsario.parsai.inbox.MockInboxData
import com.torsario.parsai.inbox.RefillStatus
import com.torsario.parsai.inbox.RoutingPool
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-basket screens on one activity, with the repository the Hilt code gives the view model (MockInboxData). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class InboxScreensTest {
    /**
     * Empty rule: it launches no activity of its own and finds whatever content the Robolectric
     * activity below sets.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dialogs = ComposeDialogs()

    /**
     * JUnit builds a new test instance per test method, so each test starts from the repository's
     * initial messages and refills.
     */
    private val repository = MockInboxData()
    /**
     * setup() carries the activity through create, start and resume, so setContent can compose at
     * once; built on first access.
     */
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup() }
    // Held by the activity's ViewModelStore, so destroying the activity cancels its collectors.
    private val vm by lazy {
        // The factory runs only on the first lookup in this activity's store; later lookups return
        // the same InboxViewModel.
        ViewModelProvider(activity.get(), viewModelFactory { initializer { InboxViewModel(repository) } })[InboxViewModel::class.java]
    }

    @After
    fun close() {
        // The lifecycle calls go in this order, and destroy clears the ViewModelStore.
        activity.pause().stop().destroy()
        // Runs what the last state change posted: Compose applies snapshot writes from a main-looper post, and one
        // dropped when Robolectric resets the looper leaves the snapshot pending, so the next test never idles.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the repository, not the UI state; single fails the test if the id is missing or
     * repeated.
     */
    private fun message(id: String) = repository.messages.value.single { it.messageId == id }

    /** Runs the main looper until the condition holds (repository work runs on Dispatchers.IO). */
    private fun until(condition: () -> Boolean) {
        // Two hundred rounds with a 10 ms sleep each, so a condition that never holds fails after
        // at least two seconds; the message carries the current UI state.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached: ${vm.uiState.value}")
    }

    private fun show(content: @Composable () -> Unit) {
        // Replaces whatever composition the activity held before.
        activity.get().setContent(content = content)
        // Six is the count for the view model's current folder; after a switch to STAFF only two
        // are listed, so that test calls setContent directly instead.
        until { vm.uiState.value.messages.size == 6 }
    }

    private fun openMessage(id: String) {
        // Selected before composing, so the detail screen starts on the message it is given.
        vm.selectMessage(message(id))
        show { MessageDetailScreen(id, vm) }
        until { vm.uiState.value.selectedMessage?.messageId == id }
    }

    @Test
    fun listsMessagesAndFiltersByFolder() {
        show { InboxScreen(viewModel = vm) }
        compose.onNodeWithText("Question about medication").assertExists()
        // The label's count matches the two messages awaited after the click.
        compose.onNodeWithText("Results (2)").performClick()
        until { vm.uiState.value.messages.size == 2 }
        compose.onNodeWithText("CBC Results Available").assertExists()
        compose.onNodeWithText("Question about medication").assertDoesNotExist()
        // The filter dialog filters on a priority
        vm.selectFolder(InboxFolder.ALL)
        compose.onNodeWithContentDescription("Filter messages").performClick()
        compose.onNodeWithText("Urgent").performClick()
        compose.onNodeWithText("Apply").performClick()
        until { vm.uiState.value.messages.map { it.messageId } == listOf("msg4") }
    }

    @Test
    fun signCompleteAndDeferFromTheMessage() {
        openMessage("msg2")
        // onFirst, since Sign is offered in more than one place on an unsigned message.
        compose.onAllNodesWithContentDescription("Sign").onFirst().performClick()
        until { message("msg2").status == MessageStatus.COMPLETED }
        // The signed message offers no Sign, neither in the action bar nor under the message
        until { vm.uiState.value.selectedMessage?.signedById == "prov1" }
        compose.onAllNodesWithContentDescription("Sign").assertCountEquals(0)
        compose.onNodeWithText("Sign").assertDoesNotExist()
        // Only the view model's selection changes; the same composition stays on screen.
        vm.selectMessage(message("msg6"))
        until { vm.uiState.value.selectedMessage?.messageId == "msg6" }
        compose.onAllNodesWithContentDescription("Defer").onFirst().performClick()
        // An option of the defer dialog opened by the click above.
        compose.onNodeWithText("Tomorrow").performClick()
        until { message("msg6").status == MessageStatus.DEFERRED }
        compose.onAllNodesWithContentDescription("Complete").onFirst().performClick()
        until { message("msg6").status == MessageStatus.COMPLETED }
        // Back in the list, only the result still to sign (msg5) carries the Action chip
        show { InboxScreen(viewModel = vm) }
        // One Action chip is left of the six messages after msg2 and msg6 are completed.
        compose.onAllNodesWithText("Action").assertCountEquals(1)
    }

    @Test
    fun refillApprovedAndSentToPharmacy() {
        show { RefillInboxScreen(vm) }
        compose.onNodeWithText("Approve").performClick()
        // Typed into the approval dialog; the repository then holds it as the integer 90.
        compose.onNodeWithText("Quantity Dispensed").performTextInput("90")
        compose.onNodeWithText("Approve & Provide").performClick()
        // Approving also completes the linked request message msg3 and takes it off the pending
        // list.
        until { repository.refills.value.single().status == RefillStatus.SENT_TO_PHARMACY }
        assertEquals(90, repository.refills.value.single().quantity)
        assertEquals(MessageStatus.COMPLETED, message("msg3").status)
        compose.onNodeWithText("Refill Request: Lisinopril 10mg").assertDoesNotExist()
        compose.onNodeWithText("No pending refill requests").assertExists()
    }

    @Test
    fun refillDeniedOnlyWithReason() {
        show { RefillInboxScreen(vm) }
        compose.onNodeWithText("Deny").performClick()
        // Limited to the dialog, since the row's Deny button carries the same text.
        val deny = compose.onNode(hasText("Deny") and hasAnyAncestor(isDialog()))
        // Disabled until a reason is picked.
        deny.assertIsNotEnabled()
        compose.onNodeWithText("Too early for refill").performClick()
        deny.performClick()
        until { repository.refills.value.single().status == RefillStatus.DENIED }
        assertEquals("Too early for refill", repository.refills.value.single().denialReason)
        assertEquals(MessageStatus.COMPLETED, message("msg3").status)
        // Filed under Denied, not Approved
        compose.onNodeWithText("Approved").performClick()
        compose.onNodeWithText("No approved refill requests").assertExists()
        compose.onNodeWithText("Denied").performClick()
        compose.onNodeWithText("Refill Request: Lisinopril 10mg").assertExists()
    }

    @Test
    fun resultsBatchSignedAndQuickReviewed() {
        show { ResultsInboxScreen(vm) }
        compose.onNodeWithContentDescription("Quick Review").performClick()
        compose.onNode(hasText("Sign") and hasAnyAncestor(isDialog())).performClick()
        until { message("msg2").status == MessageStatus.COMPLETED }
        // The review moves on to the other unread result
        compose.onNodeWithText("Quick Review 2 of 2").assertExists()
        compose.onNode(hasText("CBC Results Available") and hasAnyAncestor(isDialog())).assertExists()
        compose.onNodeWithText("Skip").performClick()
        // The second toggleable row, which the check after Sign Selected expects to be msg5.
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.onNodeWithText("Sign Selected").performClick()
        until { message("msg5").status == MessageStatus.COMPLETED }
    }

    @Test
    fun routedToAPoolAndASearchedProvider() {
        openMessage("msg6")
        compose.onAllNodesWithContentDescription("Route").onFirst().performClick()
        // Choosing a pool routes the message straight away.
        compose.onNodeWithText(RoutingPool.NURSING.displayName).performClick()
        until { message("msg6").routingPool == RoutingPool.NURSING }
        compose.onAllNodesWithContentDescription("Route").onFirst().performClick()
        compose.onNodeWithText("Route to Provider").performClick()
        compose.onNodeWithText("Search providers").performTextInput("primary")
        // The query "primary" leaves out this provider while keeping the one clicked next.
        compose.onNodeWithText("Dr. Michael Chen").assertDoesNotExist()
        compose.onNodeWithText("Jennifer Smith, NP").performClick()
        until { message("msg6").recipientId == "prov3" }
        assertEquals("Jennifer Smith, NP", message("msg6").recipientName)
    }

    @Test
    fun quickReplySent() {
        openMessage("msg1")
        compose.onAllNodesWithContentDescription("Reply").onFirst().performClick()
        compose.onNodeWithText("Your reply").performTextInput("Yes, take it with food.")
        compose.onNodeWithText("Send Reply").performClick()
        until { repository.messages.value.any { it.subject == "Re: Question about medication" } }
        // The reply is placed first in the repository's list and goes to the patient who wrote.
        assertEquals("pat1", repository.messages.value.first().recipientId)
    }

    @Test
    fun composedToAPoolAndToAPatientOfAnotherFolder() {
        show { ComposeMessageScreen(viewModel = vm) }
        compose.onNodeWithText("Subject").performTextInput("No body")
        // A subject alone does not enable Send.
        compose.onNodeWithText("Send").assertIsNotEnabled()
        // A pool is picked from the routing pools, shown by name, and the message goes to it
        compose.onNodeWithText("Pool").performClick()
        compose.onNodeWithText("To: choose a recipient").performClick()
        compose.onNodeWithText(RoutingPool.NURSING.displayName).performClick()
        compose.onNodeWithText(RoutingPool.NURSING.displayName).assertExists()
        compose.onNodeWithText("Message").performTextInput("Please call back.")
        compose.onNodeWithText("Send").performClick()
        // Six starting messages plus the one just sent; the new one sits first.
        until { repository.messages.value.size == 7 }
        assertEquals("NURSING" to "Nursing Pool", repository.messages.value.first().let { it.recipientId to it.recipientName })
        // From Staff, the patient picker still offers every patient of the in-basket
        vm.selectFolder(InboxFolder.STAFF)
        until { vm.uiState.value.messages.size == 2 }
        // setContent directly, for that reason.
        activity.get().setContent { ComposeMessageScreen(viewModel = vm) }
        compose.onNodeWithText("Patient").performClick()
        compose.onNodeWithText("To: choose a recipient").performClick()
        compose.onNodeWithText("John Smith").performClick()
        compose.onNodeWithText("Message").performTextInput("Your results are normal.")
        compose.onNodeWithText("Send").performClick()
        until { repository.messages.value.first().recipientId == "pat1" }
        assertEquals("John Smith" to "MRN123456", repository.messages.value.first().let { it.patientName to it.patientMrn })
    }

    @Test
    fun noSendWithoutARecipient() {
        show { ComposeMessageScreen(viewModel = vm) }
        compose.onNodeWithText("Message").performTextInput("Please call back.")
        // A body without a recipient still leaves Send disabled.
        compose.onNodeWithText("Send").assertIsNotEnabled()
    }
}
