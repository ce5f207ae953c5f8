/*
 * Drives InboxViewModel against a MockInboxData repository. Each action is checked by polling the
 * repository's message, result and refill flows, or the view model's uiState, until the expected
 * change shows. Repository work runs off the main thread, so every check goes through until, which
 * drains the Robolectric main looper between tries. Success messages are awaited step by step, so
 * one step's text is never taken for the next step's. The repository and view model are fields,
 * and JUnit builds a new test instance for each method, so the mock data starts fresh in every
 * test.
 */
package com.torsario.parsai.inbox

import android.app.Application
import android.os.Looper
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-basket jobs through InboxViewModel and the repository the Hilt code gives it (MockInboxData). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxViewModelTest {
    /**
     * JUnit builds a new instance for each test method, so changes made by one test never carry
     * into another.
     */
    private val repository = MockInboxData()
    /**
     * The view model reads and writes this same repository instance, which lets the tests assert
     * on the repository's flows directly.
     */
    private val vm = InboxViewModel(repository)

    /** Runs the main looper until the condition holds (repository work runs on Dispatchers.IO). */
    private fun until(condition: () -> Boolean) {
        // 200 rounds with a 10 ms sleep each give about two seconds, plus looper time, before the
        // test fails.
        repeat(200) {
            // Drains the main-thread work that was posted, so results collected from the
            // repository reach uiState before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        // The failure text includes the current uiState, so a timeout shows what the view model
        // held.
        throw AssertionError("condition not reached: ${vm.uiState.value}")
    }

    /**
     * single throws if the id is missing or appears twice, so each lookup also asserts that the id
     * is unique.
     */
    private fun message(id: String) = repository.messages.value.single { it.messageId == id }

    /** A step is done once its success message shows, so a late one can't overwrite the next step's. */
    private fun shown(text: String) = vm.uiState.value.successMessage == text

    @Test
    fun listFilterSortAndSearch() {
        // Waits for both the list and the unread counts, because they are read separately below.
        until { vm.uiState.value.messages.size == 6 && vm.uiState.value.unreadCounts != null }
        assertEquals("msg4", vm.uiState.value.messages.first().messageId)
        assertEquals(2, vm.uiState.value.unreadCounts.results)
        vm.selectFolder(InboxFolder.RESULTS)
        // The RESULTS folder holds exactly msg2 and msg5, in that order; these two are the result
        // messages used in the batch test.
        until { vm.uiState.value.messages.map { it.messageId } == listOf("msg2", "msg5") }
        vm.selectFolder(InboxFolder.ALL)
        vm.setSortOrder(InboxSort.PRIORITY)
        until { vm.uiState.value.messages.size == 6 }
        vm.setSortOrder(InboxSort.PRIORITY)
        // Under PRIORITY order, msg2 and msg4 lead the list.
        assertEquals(listOf("msg2", "msg4"), vm.uiState.value.messages.take(2).map { it.messageId })
        vm.search("potassium")
        // Only msg2 matches the query, and the state marks the list as a search.
        until { vm.uiState.value.messages.map { it.messageId } == listOf("msg2") }
        assertTrue(vm.uiState.value.isSearching)
    }

    @Test
    fun signCosignCompleteAndDefer() {
        vm.signMessage("msg2")
        // The success message is awaited along with the status, because it is asserted right
        // after.
        until { message("msg2").status == MessageStatus.COMPLETED && vm.uiState.value.successMessage != null }
        assertEquals("Message signed", vm.uiState.value.successMessage)
        // Who signed and when
        assertEquals("prov1", message("msg2").signedById)
        // Signing stamps the same time as both completion and signature, so the two timestamps are
        // equal.
        assertEquals(message("msg2").completedTimestamp, message("msg2").signedTimestamp)
        vm.cosignMessage("msg5")
        // The cosigner recorded is prov1, the same id that signed msg2 above.
        until { message("msg5").cosignerId == "prov1" }
        vm.markAsComplete("msg1")
        until { message("msg1").status == MessageStatus.COMPLETED }
        // One day ahead: 86_400_000 ms is 24 × 60 × 60 × 1000.
        val until = Date(System.currentTimeMillis() + 86_400_000)
        vm.deferMessage("msg6", until)
        until { message("msg6").status == MessageStatus.DEFERRED }
        // The chosen defer date is stored as the message's due date.
        assertEquals(until, message("msg6").dueDate)
    }

    @Test
    fun resultsReviewAndBatchSign() {
        vm.reviewResult("res2")
        // Reviewing res2 records prov1 as its reviewer.
        until { repository.results.value.single { it.id == "res2" }.reviewedById == "prov1" && shown("Result reviewed") }
        vm.toggleMessageSelection("msg2")
        vm.toggleMessageSelection("msg5")
        vm.toggleMessageSelection("msg1")
        // Three messages are selected, but only msg2 and msg5 are result messages, so the batch
        // reports "2 results signed".
        vm.batchSignResults()
        until { shown("2 results signed") }
        // res1 becomes reviewed through the batch, which ties a selected result message to its
        // result record.
        assertEquals("prov1", repository.results.value.single { it.id == "res1" }.reviewedById)
        // The batch clears the selection afterward.
        assertTrue(vm.uiState.value.selectedMessageIds.isEmpty())
    }

    @Test
    fun forwardRouteAndCompose() {
        vm.forwardMessage("msg4", "prov2", "Dr. Michael Chen", "Please call her")
        until { repository.messages.value.any { it.subject == "Fwd: Patient called with chest pain" } && shown("Message forwarded to Dr. Michael Chen") }
        // The newest message is listed first, and the forward keeps msg4's patient MRN.
        assertEquals("MRN901234", repository.messages.value.first().patientMrn)
        // A reply to a result is a plain message that needs no signature, not another result
        vm.replyToMessage("msg5", "Thanks, noted.")
        until { repository.messages.value.first().subject == "Re: CBC Results Available" && shown("Reply sent") }
        assertEquals(MessageType.STAFF_MESSAGE, repository.messages.value.first().messageType)
        assertFalse(repository.messages.value.first().requiresSignature)
        vm.routeToProvider("msg3", "prov3", "Jennifer Smith, NP")
        until { message("msg3").recipientId == "prov3" && shown("Message routed to Jennifer Smith, NP") }
        vm.routeToPool("msg6", RoutingPool.NURSING)
        // The success text uses the pool's displayName.
        until { message("msg6").routingPool == RoutingPool.NURSING && shown("Message routed to ${RoutingPool.NURSING.displayName}") }
        vm.routeToOnCall("msg1")
        // Routing to on-call sets the recipient to prov2 in this data.
        until { message("msg1").recipientId == "prov2" && shown("Message routed to on-call provider") }
        vm.sendToPatient("pat5", "Michael Davis", "Your CBC", "All values are normal.")
        until { repository.messages.value.any { it.subject == "Your CBC" && it.recipientId == "pat5" } && shown("Message sent to Michael Davis") }
        // The message sent to pat5 carries that patient's MRN, filled in from the patient id.
        assertEquals("MRN567890", repository.messages.value.first().patientMrn)
        vm.sendToStaff("prov5", "Lisa Brown, RN", "Call back", "Please call Emily Wilson.")
        until { shown("Message sent to Lisa Brown, RN") }
    }

    @Test
    fun forwardReachesTheRecipientUnread() {
        // No note is passed here, so the note argument has a default.
        vm.forwardMessage("msg4", "prov2", "Dr. Michael Chen")
        until { shown("Message forwarded to Dr. Michael Chen") }
        // The forwarded copy is created unread for its new recipient.
        assertFalse(repository.messages.value.single { it.subject == "Fwd: Patient called with chest pain" }.isRead)
    }

    @Test
    fun replyToASignedStarredResultIsNeitherSignedNorStarred() {
        vm.signMessage("msg5")
        until { message("msg5").signedById == "prov1" && shown("Message signed") }
        vm.toggleStarred("msg5")
        until { message("msg5").isStarred }
        vm.replyToMessage("msg5", "Thanks, noted.")
        until { shown("Reply sent") }
        // single also asserts that msg5 has exactly one reply.
        val reply = repository.messages.value.single { it.parentMessageId == "msg5" }
        assertEquals(null, reply.signedById)
        assertFalse(reply.isStarred)
    }

    @Test
    fun approvedRefillKeepsTheRefillsAuthorized() {
        // Three refills are authorized along with a quantity of 30.
        vm.approveRefill("ref1", quantity = 30, refills = 3)
        until { shown("Refill approved") }
        // refillsRemaining keeps the authorized count of 3 rather than a reduced one; single
        // assumes the mock holds exactly one refill.
        assertEquals(3, repository.refills.value.single().refillsRemaining)
    }
}
