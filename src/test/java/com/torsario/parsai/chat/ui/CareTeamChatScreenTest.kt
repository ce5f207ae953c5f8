/*
 * Runs the care-team chat screens in Robolectric activities over ChatViewModel and ChatRepository,
 * against servers started by StubServers. Extra view models sign in as other members, so the
 * nurse's view model sees them as contacts and gets their reads and typing. Every view model goes
 * into one ViewModelStore that is cleared after each test. Relay replies arrive asynchronously, so
 * until polls: it drains the main looper, checks the condition and sleeps 20 ms, up to 750 times,
 * about 15 s of sleep, before failing.
 */
package com.torsario.parsai.chat.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelStore
import com.torsario.parsai.ComposeDialogs
import com.torsario.parsai.auth.AuthUserInfo
import com.torsario.parsai.chat.ChatParticipant
import com.torsario.parsai.chat.ChatRepository
import com.torsario.parsai.chat.ChatRoom
import com.torsario.parsai.chat.ChatViewModel
import com.torsario.parsai.chat.DeliveryStatus
import com.torsario.parsai.chat.MessagePriority
import com.torsario.parsai.chat.PatientContext
import com.torsario.parsai.chat.RoomType
import com.torsario.parsai.chat.UserStatus
import com.torsario.parsai.chat.messageId
import com.torsario.parsai.stubs.StubServers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The care-team room of a patient, opened by the screen for the signed-in member: a handoff goes to it and shows.
 * Care Team Chat's list, rooms, new chat, contacts and on-call screens, for a nurse with other members on the relay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class CareTeamChatScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dialogs = ComposeDialogs()

    /**
     * clear() clears each stored ViewModel, cancelling its viewModelScope so connections from one
     * test do not run into the next.
     */
    private val viewModels = ViewModelStore()

    @After
    fun clear() = viewModels.clear()

    private fun until(condition: () -> Boolean) {
        repeat(750) {
            shadowOf(Looper.getMainLooper()).idle()
            // The condition is checked after idling, so work posted to the main thread has already
            // run.
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    @Test
    fun handoffIsSentToThePatientsCareTeamRoom() {
        StubServers.start()
        val vm = ChatViewModel(ChatRepository()).also { viewModels.put("chat", it) }
        val nurse = AuthUserInfo("nurse-9", "nlin", "nlin@clinic.example", "Nurse", "Lin", listOf("nurse"), emptyList())
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CareTeamChatScreen(vm, onBackClick = {}, onPatientDetailsClick = {}, onAddMemberClick = {},
                user = nurse, teamPatient = PatientContext("p-1", "Jane Roe", "MRN-001"))
        }
        // The screen finds or opens the room for teamPatient itself; the wait ends once the open
        // room carries MRN-001.
        until { vm.messagesState.value.currentRoom?.patientContext?.mrn == "MRN-001" }
        compose.onNodeWithText("MRN-001", substring = true).assertExists()
        compose.onNodeWithContentDescription("Handoff").performClick()
        compose.onNodeWithText("Handoff Notes").performTextInput("Stable, recheck lactate at 6")
        compose.onNodeWithText("Send Handoff").performClick()
        until { vm.messagesState.value.messages.isNotEmpty() }
        val sent = vm.messagesState.value.messages.single()
        // The handoff gets a "HANDOFF: " prefix and HIGH priority, and carries the room's patient.
        assertEquals("HANDOFF: Stable, recheck lactate at 6", sent.content)
        assertEquals(MessagePriority.HIGH, sent.priority)
        assertEquals("p-1", sent.patientContext?.patientId)
        compose.onNodeWithText("HANDOFF: Stable, recheck lactate at 6").assertExists()
    }

    @Test
    fun handoffNamesTheTickedRecipient() {
        StubServers.start()
        val patient = PatientContext("p-2", "John Doe", "MRN-002")
        val repository = ChatRepository()
        // The room is put straight into the repository's rooms map, with two participants and this
        // patient's context.
        repository.rooms["team-2"] = ChatRoom("team-2", RoomType.CARE_TEAM, "Care Team: John Doe", null,
            listOf(ChatParticipant("dr-ng", "Dr. Ana Ng", department = "ICU"), ChatParticipant("rn-5", "Nurse Ray", department = "Ward 3")),
            null, 0, 0L, 0L, patient, false, false, false, 0, false)
        val vm = ChatViewModel(repository).also { viewModels.put("chat", it) }
        val nurseIto = AuthUserInfo("nurse-21", "nito", "nito@clinic.example", "Nurse", "Ito", listOf("nurse"), emptyList())
        // The rooms are loaded before the screen looks for the patient's room, so it opens this one.
        vm.initialize(nurseIto.id, "Nurse Ito", "nurse")
        until { vm.roomsState.value.rooms.any { it.roomId == "team-2" } }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CareTeamChatScreen(vm, onBackClick = {}, onPatientDetailsClick = {}, onAddMemberClick = {}, user = nurseIto, teamPatient = patient)
        }
        // Because the rooms were loaded first, the screen opens team-2 instead of making a new
        // room.
        until { vm.messagesState.value.currentRoom?.roomId == "team-2" }
        compose.onNodeWithContentDescription("Handoff").performClick()
        compose.onNodeWithText("Handoff Notes").performTextInput("Recheck lactate at 6")
        // Participant rows read "name · department"; ticking one names them in the handoff text.
        compose.onNodeWithText("Dr. Ana Ng · ICU").performClick()
        compose.onNodeWithText("Send Handoff").performClick()
        until { vm.messagesState.value.messages.isNotEmpty() }
        assertEquals("HANDOFF to Dr. Ana Ng: Recheck lactate at 6", vm.messagesState.value.messages.single().content)
        compose.onNodeWithText("HANDOFF to Dr. Ana Ng: Recheck lactate at 6").assertExists()
    }

    /**
     * One nurse identity shared by the Care Team Chat tests below.
     */
    private val nurse = AuthUserInfo("nurse-20", "nkim", "nkim@clinic.example", "Nurse", "Kim", listOf("nurse"), emptyList())

    /** Care Team Chat for the nurse on a view model of its own; other members sign in beside it first. */
    private fun careTeamChat(repository: ChatRepository = ChatRepository()): ChatViewModel {
        StubServers.start()
        val vm = ChatViewModel(repository).also { viewModels.put("nurse", it) }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CareTeamChatFlow(vm, onBackClick = {}, onPatientDetailsClick = {}, onAddMemberClick = {}, user = nurse)
        }
        // Tests act only after the nurse's view model reports CONNECTED.
        until { vm.uiState.value.connectionState == ChatRepository.ConnectionState.CONNECTED }
        return vm
    }

    private fun member(userId: String, name: String): ChatViewModel {
        StubServers.start()
        val vm = ChatViewModel(ChatRepository()).also { viewModels.put(userId, it) }
        // Each member connects first and only then goes ONLINE, so the nurse can find them among
        // the contacts.
        vm.initialize(userId, name, "PROVIDER")
        until { vm.uiState.value.connectionState == ChatRepository.ConnectionState.CONNECTED }
        vm.updateStatus(UserStatus.ONLINE)
        return vm
    }

    /** Waits until the relay has told the nurse's view model of the member. */
    private fun knows(vm: ChatViewModel, userId: String) = until { vm.loadContacts(); vm.contactsState.value.contacts.any { it.userId == userId } }

    /**
     * Fetching through onAllNodes gives false for absent text instead of failing the test.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * The top edge in root coordinates, used to compare where labels sit on screen.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun roomListShowsPinnedThenRecentRoomsAndSearchOpensARoom() {
        val repository = ChatRepository()
        // This seeded room is the one the list shows under Pinned.
        repository.rooms["icu"] = ChatRoom("icu", RoomType.GROUP, "ICU huddle", null, emptyList<Any>(), null, 0, 0L, 0L, null, false, false, true, 0, false)
        val vm = careTeamChat(repository)
        vm.createGroupChat("Ward 3", emptyList())
        until { vm.messagesState.value.currentRoom?.name == "Ward 3" }
        vm.sendMessage("Lactate pending for bed 9")
        // The wait ends once the room appears on the list and the relay has marked the message
        // DELIVERED.
        until { shown("Ward 3") && vm.messagesState.value.messages.singleOrNull()?.deliveryStatus == DeliveryStatus.DELIVERED }
        // Sorting the labels by their top edge must leave the order unchanged, so they appear top
        // to bottom as listed.
        assertEquals(listOf("Pinned", "ICU huddle", "Recent", "Ward 3"), listOf("Pinned", "ICU huddle", "Recent", "Ward 3").sortedBy(::top))

        // Typed in capitals, the search still finds "Lactate", so message text is matched
        // regardless of case.
        compose.onNode(hasSetTextAction()).performTextInput("LACTATE")
        until { shown("Lactate pending for bed 9") }
        compose.onNodeWithText("Lactate pending for bed 9").performClick()
        // The room is open once "Ward 3" shows and the "Recent" section of the list is gone.
        until { shown("Ward 3") && !shown("Recent") }
        // Opened again, the room shows the message as the relay last reported it.
        compose.onNodeWithText("Lactate pending for bed 9").assertExists()
        compose.onNodeWithContentDescription("Delivered").assertExists()
    }

    @Test
    fun directChatWithAContactSendsTwoMessagesThroughTheRelay() {
        val doctor = member("dr-22", "Dr. Lee")
        val vm = careTeamChat()
        knows(vm, "dr-22")
        compose.onNodeWithText("New Chat", useUnmergedTree = true).performClick()
        until { shown("Dr. Lee") }
        compose.onNodeWithText("Dr. Lee").performClick()
        until { vm.messagesState.value.currentRoom?.type == RoomType.DIRECT }
        // Send is disabled while the input is empty.
        compose.onNodeWithContentDescription("Send").assertIsNotEnabled()
        val texts = listOf("BP 80/50 in bed 4", "Bolus given, 500 mL over 30 minutes; recheck the pressure at 6")
        for (text in texts) {
            compose.onNode(hasSetTextAction()).performTextInput(text)
            compose.onNodeWithContentDescription("Send").assertIsEnabled().performClick()
        }
        // Sending clears the field, which disables Send again.
        compose.onNodeWithContentDescription("Send").assertIsNotEnabled()
        until { vm.messagesState.value.messages.count { it.deliveryStatus == DeliveryStatus.DELIVERED } == 2 }
        // The message that wraps to two lines keeps its tick beside it.
        assertEquals(2, compose.onAllNodesWithContentDescription("Delivered", useUnmergedTree = true).fetchSemanticsNodes().count { it.size.width > 0 })
        val room = vm.messagesState.value.currentRoom!!
        // A direct room shows the other participant's name.
        assertEquals("Dr. Lee", room.displayName())
        // The doctor reloads and reopens the room on every poll until both texts arrive in order.
        until {
            doctor.loadRooms()
            doctor.selectRoom(room.roomId)
            doctor.messagesState.value.messages.map { it.content } == texts
        }
        // Back on the list (which leaves no text field focused for the next case), the room shows its last message.
        compose.onNodeWithContentDescription("Back").performClick()
        // The preview prefixes the sender's name, built from the nurse's first and last names.
        until { compose.onAllNodesWithText("Nurse Kim: Bolus given", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // A second new chat with the doctor opens the same room, with its messages.
        compose.onNodeWithText("New Chat", useUnmergedTree = true).performClick()
        until { shown("Dr. Lee") }
        compose.onNodeWithText("Dr. Lee").performClick()
        until { vm.messagesState.value.messages.size == 2 }
        // The second chat reuses the direct room, so the list still holds only one room.
        assertEquals(listOf(room.roomId), vm.roomsState.value.rooms.map { it.roomId })
    }

    @Test
    fun replyEditDeleteLoadEarlierTypingAndReadInARoom() {
        val doctor = member("dr-23", "Dr. Park")
        val vm = careTeamChat()
        knows(vm, "dr-23")
        compose.onNodeWithContentDescription("Contacts").performClick()
        until { shown("Dr. Park") }
        compose.onNodeWithText("Dr. Park").performClick()
        until { vm.messagesState.value.currentRoom?.type == RoomType.DIRECT }
        // Fifty earlier messages, a millisecond apart, so the room opened again pages back to the first.
        repeat(50) { vm.sendMessage("m${it + 1}"); Thread.sleep(2) }
        compose.onNode(hasSetTextAction()).performTextInput("Bed 2 needs a line")
        compose.onNodeWithContentDescription("Send").performClick()
        val room = vm.messagesState.value.currentRoom!!
        // The doctor opens the room, which reads its last message, and starts typing.
        until {
            // Selecting the room marks its last message read, which the nurse then sees as "Read
            // by Dr. Park".
            doctor.selectRoom(room.roomId)
            doctor.messagesState.value.messages.any { it.content == "Bed 2 needs a line" }
        }
        // The doctor's typing flag shows on the nurse's screen as "Someone is typing...".
        doctor.setTyping(true)
        until { shown("Read by Dr. Park") && shown("Someone is typing...") }

        // Tapping a message opens its actions.
        compose.onNodeWithText("Bed 2 needs a line").performClick()
        compose.onNodeWithText("Reply").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Done")
        compose.onNodeWithContentDescription("Send").performClick()
        until { vm.messagesState.value.messages.last().content == "Done" }
        // The reply points at the original through replyToMessageId.
        assertEquals(vm.messagesState.value.messages.first { it.content == "Bed 2 needs a line" }.messageId, vm.messagesState.value.messages.last().replyToMessageId)
        compose.onNodeWithText("Done").performClick()
        compose.onNodeWithText("Edit").performClick()
        // Typed words go after the old text.
        compose.onNode(hasSetTextAction()).performTextInput(" at 6")
        compose.onNodeWithContentDescription("Send").performClick()
        // An edited message shows its new text with "(edited)" added.
        until { shown("Done at 6 (edited)") }
        compose.onNodeWithText("Done at 6 (edited)").performClick()
        compose.onNodeWithText("Delete").performClick()
        // A deleted message must leave both the state and the screen.
        until { vm.messagesState.value.messages.none { it.content.startsWith("Done") } && !shown("Done at 6 (edited)") }

        // Opened again, the room holds its last fifty messages; the earlier one comes on request.
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("Dr. Park").performClick()
        until { vm.messagesState.value.messages.size == 50 }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Load earlier messages"))
        compose.onNodeWithText("Load earlier messages").performClick()
        // Loading earlier messages brings back m1, making 51.
        until { vm.messagesState.value.messages.size == 51 && shown("m1") }
    }

    @Test
    fun groupChatFromContactsAndTheOnCallList() {
        member("dr-24", "Dr. Moss")
        val vm = careTeamChat()
        knows(vm, "dr-24")
        compose.onNodeWithText("New Chat", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Create Group").performClick()
        compose.onNodeWithText("Group Name").performTextInput("Night rounds")
        until { shown("Dr. Moss") }
        // A group name alone does not enable Create; at least one member must be ticked.
        compose.onNodeWithText("Create").assertIsNotEnabled()
        compose.onNodeWithText("Dr. Moss").performClick()
        // Dr. Ana Ng is offered without signing in; the assert below expects her id to be dr-ng.
        compose.onNodeWithText("Dr. Ana Ng").performClick()
        compose.onNodeWithText("Create").performClick()
        until { vm.messagesState.value.currentRoom?.name == "Night rounds" }
        assertEquals(RoomType.GROUP, vm.messagesState.value.currentRoom!!.type)
        assertEquals(setOf("dr-24", "dr-ng"), vm.messagesState.value.currentRoom!!.participants.map { it.userId }.toSet())
        compose.onNodeWithText("Night rounds").assertExists()

        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithContentDescription("On-Call").performClick()
        // Dr. Moss, set ONLINE when signing in, is expected on the on-call list.
        until { shown("Dr. Moss") }
        compose.onNodeWithText("On-Call Providers").assertExists()
    }
}
