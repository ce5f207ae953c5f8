package com.torsario.parsai.chat

import android.app.Application
import android.os.Looper
import com.torsario.parsai.stubs.StubServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.lifecycle.ViewModelStore
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Care-team chat through ChatViewModel and ChatRepository over the relay stand-in's WebSocket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CareTeamChatTest {

    /**
     * Keyed by user id. Putting a second view model under the same id would clear and replace the
     * first one.
     */
    private val viewModels = ViewModelStore()

    @Before
    fun startRelay() = StubServers.start()

    @After
    fun clear() = viewModels.clear()

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun signIn(userId: String, name: String): ChatViewModel {
        val viewModel = ChatViewModel(ChatRepository()).also { viewModels.put(userId, it) }
        viewModel.initialize(userId, name, "PROVIDER")
        // The status is sent only after the socket reports CONNECTED, so the relay has a live
        // socket to attach the user to.
        await { viewModel.uiState.value.connectionState == ChatRepository.ConnectionState.CONNECTED }
        // Going online tells the relay who this socket belongs to.
        viewModel.updateStatus(UserStatus.ONLINE)
        return viewModel
    }

    /** Creates a group room and opens it (the room list is loaded before the room is selected). */
    private fun openGroup(viewModel: ChatViewModel, name: String): ChatRoom {
        // The group starts with no other participants; tests that need another user to see a room
        // use loadRooms on that user's side.
        viewModel.createGroupChat(name, emptyList())
        await { viewModel.roomsState.value.rooms.any { it.name == name } }
        val room = viewModel.roomsState.value.rooms.first { it.name == name }
        viewModel.selectRoom(room.roomId)
        // The room can be selected only after it appears in the loaded list. The selection counts
        // as done once it shows as the current room.
        await { viewModel.messagesState.value.currentRoom?.roomId == room.roomId }
        return room
    }

    @Test
    fun sentMessageIsDeliveredAndReadByTheTeam() {
        val nurse = signIn("nurse-1", "Nurse Kim")
        val doctor = signIn("dr-2", "Dr. Lee")
        val room = openGroup(nurse, "Rounds")
        nurse.sendUrgentMessage("BP 80/50 in bed 4")
        await { nurse.messagesState.value.messages.singleOrNull()?.deliveryStatus == DeliveryStatus.DELIVERED }
        assertEquals(MessagePriority.URGENT, nurse.messagesState.value.messages.single().priority)

        // The doctor opens the room the message came in; loading it sends a read receipt back.
        // The relayed message may still be on its way, so the room is opened until it shows.
        await {
            doctor.selectRoom(room.roomId)
            doctor.messagesState.value.messages.any { it.content == "BP 80/50 in bed 4" && it.senderId == "nurse-1" }
        }
        // The read receipt from the doctor's opening of the room must reach the nurse's copy of
        // the message.
        await { nurse.messagesState.value.messages.single().readBy.any { it.userId == "dr-2" } }
    }

    @Test
    fun replyEditAndDeleteInARoom() {
        val nurse = signIn("nurse-7", "Nurse Eve")
        val room = openGroup(nurse, "Ward 3")
        // Reloads the rooms on each call, so polling it in await always sees the newest last
        // message.
        val listed = { nurse.loadRooms(); nurse.roomsState.value.rooms.first { it.roomId == room.roomId }.lastMessage?.content }
        nurse.sendMessage("Bed 2 needs a line")
        await { nurse.messagesState.value.messages.size == 1 }
        val first = nurse.messagesState.value.messages.single()
        nurse.sendMessage("Done", replyToMessageId = first.messageId)
        // Both delivered first, so the relay's delivery updates do not race the edits below.
        await { nurse.messagesState.value.messages.let { m -> m.size == 2 && m.all { it.deliveryStatus == DeliveryStatus.DELIVERED } } }
        // The reply keeps the id of the message it answers.
        assertEquals(first.messageId, nurse.messagesState.value.messages[1].replyToMessageId)
        nurse.editMessage(first.messageId, "Bed 2 needs a new line")
        await { nurse.messagesState.value.messages[0].let { it.isEdited && it.content == "Bed 2 needs a new line" } }
        // The room list shows the newest message, as edited, and once it is deleted the one before it.
        nurse.editMessage(nurse.messagesState.value.messages[1].messageId, "Done at 6")
        await { listed() == "Done at 6" }
        nurse.deleteMessage(nurse.messagesState.value.messages[1].messageId)
        // Once the newest is deleted, the room list falls back to the message before it, with that
        // message's edited text.
        await { listed() == "Bed 2 needs a new line" }
        nurse.deleteMessage(first.messageId)
        await { nurse.messagesState.value.messages.none { it.messageId == first.messageId } }
    }

    @Test
    fun searchContactsAndPresence() {
        val nurse = signIn("nurse-5", "Nurse Ada")
        val doctor = signIn("dr-6", "Dr. Bo")
        openGroup(nurse, "Night shift")
        nurse.sendMessage("Lactate pending for bed 9")
        await { nurse.messagesState.value.messages.size == 1 }
        // The search reads the repository's cached messages, which may not hold the sent one yet: search again until they do.
        await {
            nurse.searchMessages("LACTATE")
            nurse.uiState.value.searchResults.singleOrNull()?.roomName == "Night shift"
        }

        // A status sent while the doctor's socket reconnects is lost: send it again until the nurse sees it.
        await {
            doctor.updateStatus(UserStatus.AWAY)
            nurse.loadContacts()
            nurse.contactsState.value.contacts.any { it.userId == "dr-6" && it.status == UserStatus.AWAY }
        }
        // Contacts are found by name.
        nurse.searchContacts("bo")
        // The lowercase query matches "Dr. Bo", and no other contact of the nurse matches it.
        assertEquals(listOf("dr-6"), nurse.contactsState.value.filteredContacts.map { it.userId })
    }

    @Test
    fun aRoomOpenedAfterAnotherRanOutOfEarlierMessagesCanPageBack() {
        val nurse = signIn("nurse-14", "Nurse Lu")
        openGroup(nurse, "Ward 5")
        nurse.sendMessage("Only message")
        await { nurse.messagesState.value.messages.size == 1 }
        // With a single message in the room, loading more finds nothing earlier and sets
        // hasMoreMessages to false.
        nurse.loadMoreMessages()
        await { !nurse.messagesState.value.hasMoreMessages }
        openGroup(nurse, "Ward 6")
        // Opening another room must reset hasMoreMessages to true, so the new room can still page
        // back.
        assertTrue(nurse.messagesState.value.hasMoreMessages)
    }

    @Test
    fun editingAnUnknownMessageReportsIt() {
        val nurse = signIn("nurse-3", "Nurse Ray")
        openGroup(nurse, "Day shift")
        // An id that is not in the room is reported through the error state, and the message list
        // stays unchanged.
        nurse.editMessage("no-such-message", "corrected")
        await { nurse.uiState.value.error != null }
        assertEquals("Message not found", nurse.uiState.value.error)
        assertTrue(nurse.messagesState.value.messages.isEmpty())
    }

    @Test
    fun careTeamRoomOfAPatientIsSharedWithItsMembers() {
        val nurse = signIn("nurse-11", "Nurse Ida")
        val doctor = signIn("dr-11", "Dr. Moss")
        // Waits until the doctor shows among the nurse's contacts before creating a care-team room
        // with him.
        await { nurse.loadContacts(); nurse.contactsState.value.contacts.any { it.userId == "dr-11" } }
        nurse.createCareTeamChat(PatientContext("p-7", "Jane Roe", "MRN-007"), listOf("dr-11"))
        await { nurse.roomsState.value.rooms.any { it.patientContext?.mrn == "MRN-007" } }
        nurse.selectRoom(nurse.roomsState.value.rooms.first { it.patientContext?.mrn == "MRN-007" }.roomId)
        await { nurse.messagesState.value.currentRoom?.patientContext?.mrn == "MRN-007" }
        val room = nurse.messagesState.value.currentRoom!!
        assertEquals(RoomType.CARE_TEAM, room.type)
        // Only the invited member is listed as a participant; the creating nurse is not in this
        // list.
        assertEquals(listOf("dr-11"), room.participants.map { it.userId })
        await { doctor.loadRooms(); doctor.roomsState.value.rooms.any { it.roomId == room.roomId && it.patientContext?.name == "Jane Roe" } }
    }

    @Test
    fun typingInARoomIsShownToTheOthersInIt() {
        val nurse = signIn("nurse-12", "Nurse Joy")
        val doctor = signIn("dr-12", "Dr. Park")
        val room = openGroup(nurse, "Step-down")
        // The doctor must have the room in the loaded list before selecting it, or the selection
        // finds nothing.
        await { doctor.loadRooms(); doctor.roomsState.value.rooms.any { it.roomId == room.roomId } }
        doctor.selectRoom(room.roomId)
        await { doctor.messagesState.value.currentRoom?.roomId == room.roomId }
        // Typing is reported for the nurse's current room, which only the doctor has open as well.
        nurse.setTyping(true)
        await { doctor.messagesState.value.typingUsers.any { it.userId == "nurse-12" && it.displayName == "Nurse Joy" } }
    }

    @Test
    fun onCallListNamesTheMembersOnCallForADepartment() {
        val doctor = signIn("dr-13", "Dr. Chen")
        // Set before the nurse signs in. The loop below reloads the ICU schedule until the doctor
        // is listed with this status.
        doctor.updateStatus(UserStatus.DO_NOT_DISTURB)
        val nurse = signIn("nurse-13", "Nurse Ola")
        await {
            nurse.loadOnCallSchedule(department = "ICU")
            nurse.onCallState.value.schedule.any { it.userId == "dr-13" && it.department == "ICU" && it.status == UserStatus.DO_NOT_DISTURB }
        }
    }
}
