/*
 * Gives each Java chat state class a Kotlin-style default factory and a copy whose parameters
 * cover only some fields; every field outside those parameters passes through from the receiver
 * unchanged. The factories fill the fields they don't take with fixed starting values: empty
 * lists, null, zero or false.
 */
package com.torsario.parsai.chat

// Kotlin data-class conveniences for the Java chat classes: defaults, named construction and
// copy() with named arguments, all built through their constructors.

/** The server-side id of a message. */
val ChatMessage.messageId: String get() = id

/**
 * Starts a new outgoing message with no read receipts, no reply preview and all four flags false;
 * the default timestamp is read at each call.
 */
fun ChatMessage(
    messageId: String,
    roomId: String,
    senderId: String,
    senderName: String,
    senderRole: String,
    content: String,
    timestamp: Long = System.currentTimeMillis(),
    priority: MessagePriority = MessagePriority.NORMAL,
    deliveryStatus: DeliveryStatus = DeliveryStatus.SENDING,
    attachments: List<MessageAttachment> = emptyList(),
    patientContext: PatientContext? = null,
    replyToMessageId: String? = null,
): ChatMessage = ChatMessage(messageId, roomId, senderId, senderName, senderRole, content, timestamp, priority, deliveryStatus,
    emptyList<ReadReceipt>(), attachments, patientContext, replyToMessageId, null, false, false, false, false)

/**
 * isQueued is stored in the localOnly field; id, room, sender, timestamp, priority, attachments,
 * patient context, reply fields, isDeleted and encrypted always come from the receiver.
 */
fun ChatMessage.copy(
    content: String = this.content,
    deliveryStatus: DeliveryStatus = this.deliveryStatus,
    readBy: List<ReadReceipt> = this.readBy,
    isEdited: Boolean = this.isEdited,
    isQueued: Boolean = this.localOnly,
): ChatMessage = ChatMessage(id, roomId, senderId, senderName, senderRole, content, timestamp, priority, deliveryStatus,
    readBy, attachments, patientContext, replyToMessageId, replyToPreview, isEdited, isDeleted, encrypted, isQueued)

/**
 * createdAt is always the current time; with the default updatedAt the two are separate clock
 * reads, so they can differ by a millisecond. Rooms start with no last message, zero unread, zero
 * retention days and every flag false.
 */
fun ChatRoom(
    roomId: String,
    type: RoomType,
    name: String,
    description: String? = null,
    participants: List<ChatParticipant> = emptyList(),
    updatedAt: Long = System.currentTimeMillis(),
    patientContext: PatientContext? = null,
): ChatRoom = ChatRoom(roomId, type, name, description, participants, null, 0, System.currentTimeMillis(), updatedAt,
    patientContext, false, false, false, 0, false)

/**
 * Only the last message, update time and mute flag can change; unreadCount, the archived and
 * pinned flags and the rest stay as they are.
 */
fun ChatRoom.copy(
    lastMessage: ChatMessage? = this.lastMessage,
    updatedAt: Long = this.updatedAt,
    isMuted: Boolean = this.isMuted,
): ChatRoom = ChatRoom(roomId, type, name, description, participants, lastMessage, unreadCount, createdAt, updatedAt,
    patientContext, isArchived, isMuted, isPinned, retentionDays, encryptionEnabled)

/**
 * Starts disconnected with the user's status ONLINE, no search in progress and no urgent message
 * or error.
 */
fun ChatUiState(): ChatUiState = ChatUiState(ChatRepository.ConnectionState.DISCONNECTED, UserStatus.ONLINE, false, false, "",
    emptyList<MessageSearchResult>(), null, null)

fun ChatUiState.copy(
    connectionState: ChatRepository.ConnectionState = this.connectionState,
    currentStatus: UserStatus = this.currentStatus,
    isCreatingRoom: Boolean = this.isCreatingRoom,
    isSearching: Boolean = this.isSearching,
    searchQuery: String = this.searchQuery,
    searchResults: List<MessageSearchResult> = this.searchResults,
    urgentMessage: ChatMessage? = this.urgentMessage,
    error: String? = this.error,
): ChatUiState = ChatUiState(connectionState, currentStatus, isCreatingRoom, isSearching, searchQuery, searchResults, urgentMessage, error)

fun RoomsUiState(): RoomsUiState = RoomsUiState(false, emptyList<ChatRoom>(), emptyList<ChatRoom>(), null, 0, null)

fun RoomsUiState.copy(
    isLoading: Boolean = this.isLoading,
    rooms: List<ChatRoom> = this.rooms,
    filteredRooms: List<ChatRoom> = this.filteredRooms,
    filterType: RoomType? = this.filterType,
    totalUnreadCount: Int = this.totalUnreadCount,
    error: String? = this.error,
): RoomsUiState = RoomsUiState(isLoading, rooms, filteredRooms, filterType, totalUnreadCount, error)

/**
 * The only factory here that starts a flag true: hasMoreMessages begins true alongside an empty
 * message list.
 */
fun MessagesUiState(): MessagesUiState = MessagesUiState(false, false, null, emptyList<ChatMessage>(), emptyList<TypingIndicator>(), null, null, true, null)

fun MessagesUiState.copy(
    isLoading: Boolean = this.isLoading,
    isLoadingMore: Boolean = this.isLoadingMore,
    currentRoom: ChatRoom? = this.currentRoom,
    messages: List<ChatMessage> = this.messages,
    typingUsers: List<TypingIndicator> = this.typingUsers,
    replyToMessage: ChatMessage? = this.replyToMessage,
    editingMessage: ChatMessage? = this.editingMessage,
    hasMoreMessages: Boolean = this.hasMoreMessages,
    error: String? = this.error,
): MessagesUiState = MessagesUiState(isLoading, isLoadingMore, currentRoom, messages, typingUsers, replyToMessage, editingMessage, hasMoreMessages, error)

fun ContactsUiState(): ContactsUiState = ContactsUiState(false, emptyList<ChatParticipant>(), emptyList<ChatParticipant>(), emptyList<Department>(), "", null, null, null)

/**
 * selectedDepartment and selectedRole are not parameters, so a copy always keeps the receiver's
 * selection.
 */
fun ContactsUiState.copy(
    isLoading: Boolean = this.isLoading,
    contacts: List<ChatParticipant> = this.contacts,
    filteredContacts: List<ChatParticipant> = this.filteredContacts,
    departments: List<Department> = this.departments,
    searchQuery: String = this.searchQuery,
    error: String? = this.error,
): ContactsUiState = ContactsUiState(isLoading, contacts, filteredContacts, departments, searchQuery, selectedDepartment, selectedRole, error)

fun OnCallUiState(): OnCallUiState = OnCallUiState(null, null, emptyList<OnCallEntry>(), null, false)

/**
 * The constructor takes isLoading last, after error, unlike the parameter order here; department
 * and specialty always come from the receiver.
 */
fun OnCallUiState.copy(
    isLoading: Boolean = this.isLoading,
    schedule: List<OnCallEntry> = this.schedule,
    error: String? = this.error,
): OnCallUiState = OnCallUiState(selectedDepartment, selectedSpecialty, schedule, error, isLoading)
