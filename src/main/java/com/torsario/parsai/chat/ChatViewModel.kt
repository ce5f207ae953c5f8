/*
 * Holds the chat screen's state in five separate StateFlows: general UI, room list, the open
 * room's messages, contacts and on-call. Each one changes only through MutableStateFlow.update, so
 * concurrent coroutines build on the latest value instead of overwriting each other. Most public
 * calls launch a coroutine in viewModelScope, await a Result from ChatRepository, and write either
 * the data or the failure's message into the matching flow. Live ChatEvents from the repository
 * are collected from construction onward and folded into the same flows, so server pushes and user
 * actions meet in one place. initialize passes the user info to the repository and connects before
 * rooms and contacts are first loaded, and onCleared disconnects.
 */
package com.torsario.parsai.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Chat ViewModel
 * Manages chat UI state and interactions
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    private val repository: ChatRepository
) : ViewModel() {

    /**
     * Carries the connection state, room-creation progress, search results, current presence, the
     * urgent alert, and the error set by send, edit, delete and search failures.
     */
    private val _uiState = MutableStateFlow(ChatUiState())
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    /**
     * rooms is written by loadRooms and drives totalUnreadCount. filteredRooms is written only by
     * loadRoomsByType, so the two lists can differ until both are reloaded.
     */
    private val _roomsState = MutableStateFlow(RoomsUiState())
    val roomsState: StateFlow<RoomsUiState> = _roomsState.asStateFlow()

    /**
     * Belongs to the room opened last by selectRoom. Messages run oldest first, because older
     * pages are prepended and new ones appended.
     */
    private val _messagesState = MutableStateFlow(MessagesUiState())
    val messagesState: StateFlow<MessagesUiState> = _messagesState.asStateFlow()

    /**
     * contacts holds the full list from loadContacts, and filteredContacts is what searchContacts
     * narrows from it.
     */
    private val _contactsState = MutableStateFlow(ContactsUiState())
    val contactsState: StateFlow<ContactsUiState> = _contactsState.asStateFlow()

    private val _onCallState = MutableStateFlow(OnCallUiState())
    val onCallState: StateFlow<OnCallUiState> = _onCallState.asStateFlow()

    /**
     * Holds the coroutine that sends the typing start and, after a delay, the stop, so a later
     * setTyping call can cancel the pending stop.
     */
    private var typingJob: Job? = null

    /**
     * Lets a new room selection cancel an earlier load that is still running.
     */
    private var selectRoomJob: Job? = null

    /**
     * Both collectors live as long as viewModelScope, so events that arrive before initialize are
     * still handled.
     */
    init {
        // Observe WebSocket events
        viewModelScope.launch {
            repository.events.collect { message ->
                handleWebSocketMessage(message)
            }
        }

        // Observe connection state
        viewModelScope.launch {
            repository.connectionState.collect { state ->
                _uiState.update { it.copy(connectionState = state) }
            }
        }
    }

    /**
     * Initialize chat for current user
     */
    fun initialize(userId: String, displayName: String, role: String) {
        // User info is stored before the coroutine starts, so connect and the later loads run
        // after it is set.
        repository.setUserInfo(userId, displayName, role)

        viewModelScope.launch {
            // connect is awaited before either load starts. loadRooms and loadContacts each launch
            // their own coroutine, so after that they run side by side.
            repository.connect()
            loadRooms()
            loadContacts()
        }
    }

    // ============ Rooms ============

    fun loadRooms() {
        viewModelScope.launch {
            // isLoading is raised before the request and cleared on both outcomes. A failure keeps
            // the rooms loaded earlier and only sets error.
            _roomsState.update { it.copy(isLoading = true) }

            repository.getRooms()
                .onSuccess { rooms ->
                    _roomsState.update {
                        it.copy(
                            isLoading = false,
                            rooms = rooms,
                            totalUnreadCount = rooms.sumOf { it.unreadCount }
                        )
                    }
                }
                .onFailure { e ->
                    _roomsState.update {
                        it.copy(isLoading = false, error = e.message)
                    }
                }
        }
    }

    /**
     * A null type means no filter and loads all rooms. The choice is kept in filterType, so the
     * state records which filter produced filteredRooms.
     */
    fun loadRoomsByType(type: RoomType?) {
        viewModelScope.launch {
            _roomsState.update { it.copy(isLoading = true, filterType = type) }

            val result = if (type == null) repository.getRooms() else repository.getRoomsByType(type)

            result
                .onSuccess { rooms ->
                    _roomsState.update {
                        it.copy(isLoading = false, filteredRooms = rooms)
                    }
                }
                .onFailure { e ->
                    _roomsState.update {
                        it.copy(isLoading = false, error = e.message)
                    }
                }
        }
    }

    fun selectRoom(roomId: String) {
        // Cancelling first keeps a slow response for the previous room from landing after the new
        // room is shown.
        selectRoomJob?.cancel()
        selectRoomJob = viewModelScope.launch {
            // A room the list does not hold yet (one just created) is taken from the repository.
            val room = _roomsState.value.rooms.find { it.roomId == roomId } ?: repository.rooms[roomId]

            _messagesState.update {
                // Old messages are cleared at once, so the previous room's history is never shown
                // under the new room while loading; the new room may page back again.
                it.copy(isLoading = true, currentRoom = room, messages = emptyList(), hasMoreMessages = true)
            }

            // Without beforeTimestamp this fetches the newest page, the one loadMoreMessages pages
            // back from.
            repository.getRecentMessages(roomId)
                .onSuccess { messages ->
                    _messagesState.update {
                        it.copy(
                            isLoading = false,
                            messages = messages
                        )
                    }

                    // Mark last message as read
                    messages.lastOrNull()?.let { last ->
                        repository.markMessageRead(last.messageId, roomId)
                    }
                }
                .onFailure { e ->
                    _messagesState.update {
                        it.copy(isLoading = false, error = e.message)
                    }
                }
        }
    }

    fun createDirectChat(otherUserId: String) {
        viewModelScope.launch {
            // isCreatingRoom is cleared on both outcomes, so the busy flag never outlives the
            // request.
            _uiState.update { it.copy(isCreatingRoom = true) }

            repository.getOrCreateDirectRoom(otherUserId)
                .onSuccess { room ->
                    _uiState.update { it.copy(isCreatingRoom = false) }
                    // selectRoom and loadRooms each launch their own coroutine, so they run
                    // concurrently.
                    selectRoom(room.roomId)
                    loadRooms()
                }
                .onFailure { e ->
                    _uiState.update { it.copy(isCreatingRoom = false, error = e.message) }
                }
        }
    }

    /**
     * Follows the same flow as createDirectChat, but always creates a GROUP room with the given
     * name and participants, then opens it and refreshes the list.
     */
    fun createGroupChat(name: String, participantIds: List<String>) {
        viewModelScope.launch {
            _uiState.update { it.copy(isCreatingRoom = true) }

            repository.createRoom(RoomType.GROUP, name, participantIds)
                .onSuccess { room ->
                    _uiState.update { it.copy(isCreatingRoom = false) }
                    selectRoom(room.roomId)
                    loadRooms()
                }
                .onFailure { e ->
                    _uiState.update { it.copy(isCreatingRoom = false, error = e.message) }
                }
        }
    }

    /**
     * Same flow as createGroupChat, with the patient context handed to the repository's care-team
     * room creation.
     */
    fun createCareTeamChat(patientContext: PatientContext, participantIds: List<String>) {
        viewModelScope.launch {
            _uiState.update { it.copy(isCreatingRoom = true) }

            repository.createCareTeamRoom(patientContext, participantIds)
                .onSuccess { room ->
                    _uiState.update { it.copy(isCreatingRoom = false) }
                    selectRoom(room.roomId)
                    loadRooms()
                }
                .onFailure { e ->
                    _uiState.update { it.copy(isCreatingRoom = false, error = e.message) }
                }
        }
    }

    fun toggleRoomMute(roomId: String) {
        // Only rooms in the loaded list can be toggled, and an unknown roomId returns without a
        // request. The new flag is the inverse of the cached room's isMuted.
        val room = _roomsState.value.rooms.find { it.roomId == roomId } ?: return

        viewModelScope.launch {
            val newMuted = !room.isMuted

            repository.muteRoom(roomId, newMuted)
            // The reload starts only after muteRoom returns, so the list is requested after the
            // change.
            loadRooms()
        }
    }

    // ============ Messages ============

    fun loadMoreMessages() {
        // Paging needs an open room and at least one loaded message, because the oldest loaded
        // message's timestamp is the cursor. With an empty list nothing is requested.
        val room = _messagesState.value.currentRoom ?: return
        val oldestMessage = _messagesState.value.messages.firstOrNull() ?: return

        viewModelScope.launch {
            _messagesState.update { it.copy(isLoadingMore = true) }

            repository.getRecentMessages(
                roomId = room.roomId,
                beforeTimestamp = oldestMessage.timestamp
            )
                .onSuccess { olderMessages ->
                    _messagesState.update {
                        // If another room was selected while this page loaded, the page is dropped
                        // and only the busy flag is cleared.
                        if (it.currentRoom?.roomId != room.roomId) return@update it.copy(isLoadingMore = false)
                        // Older messages go in front, which keeps oldest-first order. An empty
                        // page sets hasMoreMessages to false, marking the history as exhausted.
                        it.copy(
                            isLoadingMore = false,
                            messages = olderMessages + it.messages,
                            hasMoreMessages = olderMessages.isNotEmpty()
                        )
                    }
                }
                .onFailure { e ->
                    _messagesState.update { it.copy(isLoadingMore = false, error = e.message) }
                }
        }
    }

    fun sendMessage(
        content: String,
        priority: MessagePriority = MessagePriority.NORMAL,
        attachments: List<MessageAttachment> = emptyList(),
        patientContext: PatientContext? = null,
        replyToMessageId: String? = null
    ) {
        // Nothing is sent without an open room. The room is captured now, so the message targets
        // the room that was open at call time.
        val room = _messagesState.value.currentRoom ?: return

        viewModelScope.launch {
            repository.sendMessage(
                roomId = room.roomId,
                content = content,
                priority = priority,
                attachments = attachments,
                patientContext = patientContext,
                replyToMessageId = replyToMessageId
            )
                .onSuccess { message ->
                    _messagesState.update {
                        // The repository's returned message is appended at the end, and the reply
                        // target is cleared because the reply has been sent. Failures go to the
                        // general UI error, not the messages state.
                        it.copy(
                            messages = it.messages + message,
                            replyToMessage = null
                        )
                    }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(error = e.message) }
                }
        }
    }

    /**
     * Shortcut for sendMessage with URGENT priority and no attachments or reply.
     */
    fun sendUrgentMessage(content: String, patientContext: PatientContext? = null) {
        sendMessage(
            content = content,
            priority = MessagePriority.URGENT,
            patientContext = patientContext
        )
    }

    /**
     * Passing null clears the reply target. sendMessage also clears it after a successful send.
     */
    fun setReplyTo(message: ChatMessage?) {
        _messagesState.update { it.copy(replyToMessage = message) }
    }

    /**
     * Passing null cancels editing. editMessage clears it after a successful edit.
     */
    fun setEditingMessage(message: ChatMessage?) {
        _messagesState.update { it.copy(editingMessage = message) }
    }

    fun editMessage(messageId: String, newContent: String) {
        val room = _messagesState.value.currentRoom ?: return

        viewModelScope.launch {
            repository.editMessage(messageId, room.roomId, newContent)
                .onSuccess { updatedMessage ->
                    _messagesState.update {
                        // The edited message replaces the entry with the same id at the same
                        // position. If that id is not loaded, the list is unchanged and only
                        // editingMessage is cleared.
                        it.copy(
                            messages = it.messages.map { msg ->
                                if (msg.messageId == messageId) updatedMessage else msg
                            },
                            editingMessage = null
                        )
                    }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(error = e.message) }
                }
        }
    }

    fun deleteMessage(messageId: String) {
        val room = _messagesState.value.currentRoom ?: return

        viewModelScope.launch {
            repository.deleteMessage(messageId, room.roomId)
                .onSuccess {
                    // The message is removed locally only after the repository reports success.
                    _messagesState.update { state ->
                        state.copy(messages = state.messages.filter { it.messageId != messageId })
                    }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(error = e.message) }
                }
        }
    }

    fun setTyping(isTyping: Boolean) {
        val room = _messagesState.value.currentRoom ?: return

        // Any pending auto-stop is cancelled first, so repeated true calls restart the window. For
        // example, calls at 0 s and 3 s send the start twice and a single stop at 8 s.
        typingJob?.cancel()

        if (isTyping) {
            typingJob = viewModelScope.launch {
                repository.sendTypingIndicator(room.roomId, true)

                // Auto-stop after 5 seconds
                kotlinx.coroutines.delay(5000)
                repository.sendTypingIndicator(room.roomId, false)
            }
        } else {
            // The explicit stop is launched outside typingJob, so a later setTyping call does not
            // cancel it.
            viewModelScope.launch {
                repository.sendTypingIndicator(room.roomId, false)
            }
        }
    }

    // ============ Search ============

    fun searchMessages(query: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSearching = true, searchQuery = query) }

            // Search covers only messages already held in the repository's per-room cache, matched
            // ignoring case. Results from all rooms are ordered newest first.
            val result = try {
                // Search locally
                val results = repository.rooms.values.toList()
                    .flatMap { room ->
                        repository.messagesByRoom[room.roomId]
                            ?.filter { it.content.contains(query, ignoreCase = true) }
                            ?.map { message ->
                                MessageSearchResult(
                                    message,
                                    room.name,
                                    room.type,
                                    message.content.replace(
                                        query,
                                        "**$query**",
                                        ignoreCase = true
                                    )
                                )
                            }
                            ?: emptyList()
                    }
                    .sortedByDescending { it.message.timestamp }

                // Wrapping the local search in a Result lets it share the success and failure
                // handling used for repository calls.
                Result.success(results)
            } catch (e: Exception) {
                Result.failure(e)
            }

            result
                .onSuccess { results ->
                    _uiState.update {
                        it.copy(isSearching = false, searchResults = results)
                    }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(isSearching = false, error = e.message) }
                }
        }
    }

    // ============ Contacts ============

    fun loadContacts(
        department: String? = null,
        role: String? = null,
        searchQuery: String? = null
    ) {
        viewModelScope.launch {
            _contactsState.update { it.copy(isLoading = true) }

            val result = try {
                // Get all user statuses (contacts)
                var contacts = repository.participants.values.toList()

                // The filters apply one after another, so a contact must pass every non-null one.
                // role must equal the enum name exactly, while searchQuery matches display name or
                // role name ignoring case.
                if (department != null) {
                    contacts = contacts.filter { it.department == department }
                }
                if (role != null) {
                    contacts = contacts.filter { it.role.name == role }
                }
                if (searchQuery != null) {
                    contacts = contacts.filter {
                        it.displayName.contains(searchQuery, ignoreCase = true) ||
                            it.role.name.contains(searchQuery, ignoreCase = true)
                    }
                }

                Result.success(contacts.sortedBy { it.displayName })
            } catch (e: Exception) {
                Result.failure(e)
            }

            result
                .onSuccess { contacts ->
                    _contactsState.update {
                        // filteredContacts is reset to the new full list, which drops any
                        // narrowing searchContacts had applied.
                        it.copy(
                            isLoading = false,
                            contacts = contacts,
                            filteredContacts = contacts
                        )
                    }
                }
                .onFailure { e ->
                    _contactsState.update { it.copy(isLoading = false, error = e.message) }
                }
        }
    }

    fun searchContacts(query: String) {
        // Runs synchronously without a coroutine, because it only filters contacts already in
        // state.
        _contactsState.update {
            it.copy(
                searchQuery = query,
                filteredContacts = if (query.isBlank()) {
                    it.contacts
                } else {
                    // This narrows the list loaded by loadContacts by display name or userId. A
                    // blank query restores the full list.
                    it.contacts.filter { contact ->
                        contact.displayName.contains(query, ignoreCase = true) ||
                            contact.userId.contains(query, ignoreCase = true)
                    }
                }
            )
        }
    }

    fun loadDepartments() {
        viewModelScope.launch {
            // The department list is built in place rather than requested. A failure leaves
            // departments as they were, since only success is handled.
            runCatching {
                listOf(
                    Department("cardio", "Cardiology", "CARD", 15, 2),
                    Department("surgery", "Surgery", "SURG", 25, 3),
                    Department("er", "Emergency", "ED", 30, 5),
                    Department("icu", "ICU", "ICU", 20, 4),
                    Department("peds", "Pediatrics", "PEDS", 18, 2),
                    Department("ob", "OB/GYN", "OBGYN", 12, 2),
                    Department("neuro", "Neurology", "NEURO", 10, 1),
                    Department("psych", "Psychiatry", "PSYCH", 8, 1)
                )
            }.onSuccess { departments ->
                _contactsState.update { it.copy(departments = departments) }
            }
        }
    }

    // ============ On-Call ============

    fun loadOnCallSchedule(department: String? = null, specialty: String? = null) {
        viewModelScope.launch {
            // isLoading is raised before the request. A failure keeps any schedule loaded earlier.
            _onCallState.update { it.copy(isLoading = true) }

            repository.getOnCallSchedule(department, specialty)
                .onSuccess { schedule ->
                    _onCallState.update {
                        it.copy(
                            isLoading = false,
                            schedule = schedule
                        )
                    }
                }
                .onFailure { e ->
                    _onCallState.update { it.copy(isLoading = false, error = e.message) }
                }
        }
    }

    // ============ Presence ============

    fun updateStatus(status: UserStatus) {
        viewModelScope.launch {
            repository.updateStatus(status)
            // currentStatus is set after updateStatus returns, and its return value is not checked
            // here.
            _uiState.update {
                it.copy(currentStatus = status)
            }
        }
    }

    // ============ WebSocket Events ============

    private fun handleWebSocketMessage(message: ChatEvent) {
        // Each event is applied straight to the flows. Event types not listed fall to the empty
        // else branch and are ignored.
        when (message) {
            is NewMessage -> {
                val newMessage = message.message
                val currentRoom = _messagesState.value.currentRoom

                // Messages are appended only when they belong to the open room. Messages for any
                // room trigger a room reload so unread counts refresh.
                if (currentRoom?.roomId == newMessage.roomId) {
                    _messagesState.update { state ->
                        state.copy(messages = state.messages + newMessage)
                    }
                }

                // Update room unread count
                loadRooms()
            }

            is MessageRead -> {
                // Update read receipts
                _messagesState.update { state ->
                    state.copy(
                        messages = state.messages.map { msg ->
                            if (msg.messageId == message.receipt.messageId) {
                                // The receipt is added to readBy of the message it names. Messages
                                // that are not loaded are untouched.
                                msg.copy(readBy = msg.readBy + message.receipt)
                            } else msg
                        }
                    )
                }
            }

            is UserTypingEvent -> {
                val currentRoom = _messagesState.value.currentRoom
                // Typing indicators for rooms other than the open one are ignored.
                if (currentRoom?.roomId == message.indicator.roomId) {
                    _messagesState.update { state ->
                        state.copy(typingUsers = state.typingUsers + message.indicator)
                    }

                    // Remove after 5 seconds
                    viewModelScope.launch {
                        // Each indicator expires five seconds after it arrives. The removal
                        // filters by userId, so it drops every entry for that user.
                        kotlinx.coroutines.delay(5000)
                        _messagesState.update { s ->
                            s.copy(
                                typingUsers = s.typingUsers.filter { it.userId != message.indicator.userId }
                            )
                        }
                    }
                }
            }

            is UserStatusChange -> {
                // Update contact presence
                _contactsState.update { state ->
                    state.copy(
                        contacts = state.contacts.map { contact ->
                            if (contact.userId == message.userId) {
                                // Only contacts already loaded are updated. lastActive is set from
                                // the device clock when the event is handled.
                                contact.copy(
                                    status = message.status,
                                    lastActive = System.currentTimeMillis()
                                )
                            } else contact
                        }
                    )
                }
            }

            is DeliveryUpdate -> {
                _messagesState.update { state ->
                    state.copy(
                        messages = state.messages.map { msg ->
                            if (msg.messageId == message.messageId) {
                                // The delivery status is replaced on the loaded message with the
                                // matching id.
                                msg.copy(deliveryStatus = message.status)
                            } else msg
                        }
                    )
                }
            }

            is Error -> {
                // A server-side error event is shown through the same UI error field as failed
                // user actions.
                _uiState.update { it.copy(error = message.message) }
            }

            is UrgentAlert -> {
                // Handle urgent notification
                _uiState.update { it.copy(urgentMessage = message.message) }
            }

            else -> {}
        }
    }

    // ============ Helpers ============

    fun clearError() {
        // Only the UI, rooms and messages errors are reset. Errors in the contacts and on-call
        // states stay as they are.
        _uiState.update { it.copy(error = null) }
        _roomsState.update { it.copy(error = null) }
        _messagesState.update { it.copy(error = null) }
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the connection that initialize opened. The event collectors end with
        // viewModelScope.
        repository.disconnect()
    }
}
