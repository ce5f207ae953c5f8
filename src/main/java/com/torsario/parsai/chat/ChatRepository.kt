/*
 * Keeps a client-side model of a care-team chat held over a relay socket: rooms, a per-room
 * message cache, member presence and an offline queue, with connection state and incoming events
 * exposed as flows. Outgoing actions build JSON payloads and pass them through one send method to
 * the socket; most also update the local cache, and their failures come back as Result values or
 * are swallowed. Frames from the socket enter through handleIncomingMessage, are handled one at a
 * time under a mutex, update the caches and are re-emitted as events. connect waits for the socket
 * to report it is connected, announces presence, starts a heartbeat and flushes queued messages. A
 * failed connect starts a capped backoff reconnect loop, which disconnect stops; the on-call
 * schedule is a request and reply joined through a CompletableDeferred that the incoming handler
 * completes.
 */
package com.torsario.parsai.chat

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class ChatRepository @Inject constructor() {
    /**
     * DISCONNECTED is set only by disconnect, and connect, the reconnect loop and connect's
     * failure path all read it as a request to stay offline. RECONNECTING and ERROR both mean a
     * retry may still be running.
     */
    enum class ConnectionState {
        DISCONNECTED, CONNECTING, CONNECTED, RECONNECTING, ERROR
    }

    /**
     * SupervisorJob keeps one failed child (heartbeat, reconnect loop, incoming handler) from
     * cancelling the others. The IO dispatcher runs the socket waits and delays.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The running reconnect loop, if any
    private var reconnectJob: Job? = null

    // Taken in arrival order so incoming frames are handled one at a time, in order
    private val incomingLock = Mutex()

    // Connection state
    private val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    /**
     * The defaults apply: no replay and no extra buffer. An emit with no collector is dropped, and
     * with collectors it suspends until each has taken the event, which holds incomingLock for
     * that time.
     */
    private val incomingEvents = MutableSharedFlow<ChatEvent>()
    val events: SharedFlow<ChatEvent> = incomingEvents.asSharedFlow()

    // Room & message state
    internal val rooms = ConcurrentHashMap<String, ChatRoom>()
    /**
     * Each list is created as a synchronized list in addMessage. Messages are kept in arrival
     * order and sorted by timestamp only when read.
     */
    internal val messagesByRoom = ConcurrentHashMap<String, MutableList<ChatMessage>>()
    // The members seen on the relay, with their last known presence: the contacts, and the
    // participants new rooms take
    internal val participants = ConcurrentHashMap<String, ChatParticipant>()
    /**
     * sendMessage fills this while the state is not CONNECTED, and sendOfflineQueue drains it
     * after a connect succeeds.
     */
    private val offlineQueue = mutableListOf<ChatMessage>()

    // The socket to the care-team chat relay
    private val chatService = ChatSocket(this)

    // Configuration
    private var userId: String = ""
    /**
     * Set through setUserInfo. It is sent with typing and status payloads and becomes senderName
     * on each outgoing message.
     */
    private var displayName: String = ""

    /**
     * Suspends until the socket reports CONNECTED or 10 seconds pass. The timeout throws
     * TimeoutCancellationException, which is an Exception and so takes the error path.
     */
    suspend fun connect() {
        if (_connectionState.value == ConnectionState.CONNECTED) return
        _connectionState.value = ConnectionState.CONNECTING
        try {
            chatService.connect()
            // Waiting for the socket's own status before going on keeps the status update and the
            // queued messages from being written before the socket is open.
            withTimeout(10_000) { chatService._connectionStatus.first { it == SocketConnectionStatus.CONNECTED } }
            // Going online tells the relay who this member is; it tells the member's presence back.
            updateStatus(UserStatus.ONLINE)
            // The state must read CONNECTED before startHeartbeat, because the heartbeat loop runs
            // only while it does. sendOfflineQueue comes last so queued messages go out after
            // presence is announced.
            _connectionState.value = ConnectionState.CONNECTED
            startHeartbeat()
            sendOfflineQueue()
        } catch (e: Exception) {
            // A disconnect made while connecting stands: no error, and no reconnect.
            if (_connectionState.value == ConnectionState.DISCONNECTED) return
            _connectionState.value = ConnectionState.ERROR
            scheduleReconnect()
        }
    }

    private fun startHeartbeat() {
        // Every successful connect launches a new loop. The state is checked before each 30-second
        // wait, so a loop ends at its next check once the state leaves CONNECTED.
        scope.launch {
            while (_connectionState.value == ConnectionState.CONNECTED) {
                delay(30000) // Send heartbeat every 30 seconds
                try {
                    val heartbeat = org.json.JSONObject().apply {
                        put("type", "ping")
                        put("timestamp", System.currentTimeMillis())
                    }
                    send(heartbeat)
                } catch (e: Exception) {
                    // The ping failing is taken as a lost connection: the state becomes
                    // RECONNECTING so that the reconnect loop's condition holds.
                    _connectionState.value = ConnectionState.RECONNECTING
                    scheduleReconnect()
                    break
                }
            }
        }
    }
    
    private suspend fun registerPushToken() {
        try {
            val registerMessage = org.json.JSONObject().apply {
                put("type", "register_push")
                put("token", null)
                put("platform", "android")
            }
            send(registerMessage)
        } catch (e: Exception) {
            // Errors are ignored
        }
    }

    private fun scheduleReconnect() {
        // Only one reconnect loop runs at a time. Calls made while it is active, including those
        // from a connect it invoked, return here.
        if (reconnectJob?.isActive == true) return
        reconnectJob = scope.launch {
            var attempt = 0
            while (attempt < 10 && _connectionState.value != ConnectionState.CONNECTED && _connectionState.value != ConnectionState.DISCONNECTED) {
                _connectionState.value = ConnectionState.RECONNECTING
                // Backoff doubles from 2000 ms per attempt and is capped at 30000 ms: attempts
                // 0..3 wait 2000, 4000, 8000, 16000, then every later attempt waits 30000. At most
                // 10 attempts run, and the loop stops early once the state reads CONNECTED or
                // DISCONNECTED.
                val delay = minOf(2000L * (1 shl attempt), 30000L)
                delay(delay)
                // A disconnect made during the wait stops the loop before it tries to connect
                // again.
                if (_connectionState.value == ConnectionState.DISCONNECTED) break
                // connect() returns at once if already CONNECTED, and on its own failure it calls
                // scheduleReconnect again, which returns while this loop is still running.
                connect()
                // The attempt counts even when connect succeeded. The next condition check then
                // ends the loop, because the state reads CONNECTED.
                attempt++
            }
        }
    }

    // ==================== ROOM OPERATIONS ====================

    suspend fun createRoom(
        type: RoomType,
        name: String,
        participantIds: List<String>,
        description: String? = null,
        patientContext: PatientContext? = null
    ): Result<ChatRoom> {
        return try {
            // The room id is made here, and the relay is told it in the payload, so the room is
            // usable locally before any reply.
            val roomId = UUID.randomUUID().toString()
            val room = ChatRoom(
                roomId = roomId, type = type, name = name,
                description = description,
                // The signed-in member comes last, so a direct room is named after the other one.
                participants = participantIds.mapNotNull { participants[it] }.sortedBy { it.userId == userId },
                updatedAt = System.currentTimeMillis(),
                patientContext = patientContext
            )
            // The room is stored before sending, so it stays in the local list even if send throws
            // and the result is a failure.
            rooms[roomId] = room
            val payload = JSONObject().apply {
                put("type", "create_room")
                put("roomId", roomId)
                put("roomType", type.name)
                put("name", name)
                put("participantIds", JSONArray(participantIds))
                patientContext?.let { ctx ->
                    put("patientContext", JSONObject().apply {
                        put("patientId", ctx.patientId)
                        put("name", ctx.name)
                        put("mrn", ctx.mrn)
                    })
                }
            }
            send(payload)
            Result.success(room)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun getRooms(): Result<List<ChatRoom>> {
        // Sorting happens on a snapshot, with the most recent updatedAt first; addMessage moves a
        // room up by setting updatedAt to its newest message's timestamp.
        return try { Result.success(rooms.values.toList().sortedByDescending { it.updatedAt }) }
        catch (e: Exception) { Result.failure(e) }
    }

    suspend fun createCareTeamRoom(patientContext: PatientContext, participantIds: List<String>): Result<ChatRoom> =
        createRoom(RoomType.CARE_TEAM, "Care Team: ${patientContext.name}", participantIds, patientContext = patientContext)

    suspend fun getOrCreateDirectRoom(otherUserId: String): Result<ChatRoom> {
        // Only rooms already known locally are searched. ConcurrentHashMap iteration order is not
        // defined, so if two direct rooms match, either may be returned.
        val existing = rooms.values.firstOrNull { room ->
            room.type == RoomType.DIRECT &&
            room.participants.any { it.userId == otherUserId } &&
            room.participants.any { it.userId == userId }
        }
        if (existing != null) return Result.success(existing)
        // The two-id list goes through the participants lookup in createRoom, so a later search
        // finds this room as both users are present in participants (the relay tells each member
        // its own presence too).
        return createRoom(RoomType.DIRECT, "", listOf(userId, otherUserId))
    }

    // ==================== MESSAGE OPERATIONS ====================

    suspend fun sendMessage(
        roomId: String,
        content: String,
        priority: MessagePriority = MessagePriority.NORMAL,
        attachments: List<MessageAttachment> = emptyList(),
        patientContext: PatientContext? = null,
        replyToMessageId: String? = null
    ): Result<ChatMessage> {
        // The id is made on the device and sent as "id". The relay's delivery_update refers to it
        // when it later changes the cached status.
        val messageId = UUID.randomUUID().toString()

        val message = ChatMessage(
            messageId = messageId, roomId = roomId, senderId = userId,
            senderName = displayName, senderRole = "Provider",
            content = content,
            priority = priority, deliveryStatus = DeliveryStatus.SENDING,
            attachments = attachments, patientContext = patientContext,
            replyToMessageId = replyToMessageId
        )
        // The message is cached with SENDING before the connection check, so it shows in the room
        // whether it is sent or queued. The cached copy keeps SENDING until a delivery_update
        // arrives.
        addMessage(roomId, message)

        return try {
            // Only the queued copy is marked isQueued; the cached copy and the returned copy are
            // not.
            _connectionState.value.let { state ->
                if (state != ConnectionState.CONNECTED) {
                    // Queue for offline delivery
                    offlineQueue.add(message.copy(isQueued = true))
                    return Result.success(message.copy(deliveryStatus = DeliveryStatus.SENDING))
                }
            }
            // When the connection is up, the payload goes out at once. The result reports SENT,
            // but the cache is not changed.
            sendMessagePayload(message)
            Result.success(message.copy(deliveryStatus = DeliveryStatus.SENT))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The payload carries the message's content, routing and reply fields; sender details are not
     * included. The attachments key is written only when there are attachments.
     */
    private fun sendMessagePayload(message: ChatMessage) {
        val payload = JSONObject().apply {
            put("type", "message")
            put("id", message.messageId)
            put("roomId", message.roomId)
            put("content", message.content)
            put("priority", message.priority.name)
            put("timestamp", message.timestamp)
            if (message.attachments.isNotEmpty()) {
                val arr = JSONArray()
                message.attachments.forEach { att ->
                    arr.put(JSONObject().apply {
                        put("attachmentId", att.attachmentId)
                        put("filename", att.filename)
                        put("mimeType", att.mimeType)
                        put("fileSize", att.fileSize)
                    })
                }
                put("attachments", arr)
            }
            message.patientContext?.let { ctx ->
                put("patientContext", JSONObject().apply {
                    put("patientId", ctx.patientId)
                    put("name", ctx.name)
                    put("mrn", ctx.mrn)
                })
            }
            message.replyToMessageId?.let { replyId -> put("replyToMessageId", replyId) }
        }
        // The socket send runs synchronously. Anything it throws goes to the caller, which
        // sendMessage and sendOfflineQueue each catch.
        send(payload)
    }

    suspend fun editMessage(messageId: String, roomId: String, newContent: String): Result<ChatMessage> {
        return try {
            // Only the given room's list is searched, so a message id paired with the wrong room
            // gives the not-found failure.
            val existing = messagesByRoom[roomId]?.find { it.messageId == messageId }
                ?: return Result.failure(Exception("Message not found"))
            val updated = existing.copy(content = newContent, isEdited = true)
            val payload = JSONObject().apply {
                put("type", "edit_message")
                put("messageId", messageId)
                put("roomId", roomId)
                put("content", newContent)
            }
            // The cache changes only after send returns, so if send throws, the local copy stays
            // unedited and a failure is returned.
            send(payload)
            // Update local cache
            messagesByRoom[roomId]?.let { roomMsgs ->
                val idx = roomMsgs.indexOfFirst { it.messageId == messageId }
                // The edit replaces the message in place, so its position and timestamp stay the
                // same.
                if (idx >= 0) roomMsgs[idx] = updated
            }
            // The room list shows the newest message as edited.
            rooms[roomId]?.let { room -> rooms[roomId] = room.copy(lastMessage = messagesByRoom[roomId]?.sortedBy { it.timestamp }?.lastOrNull()) }
            Result.success(updated)
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * No check is made that the message exists. An unknown id is still sent to the relay and
     * returns success.
     */
    suspend fun deleteMessage(messageId: String, roomId: String): Result<Unit> {
        return try {
            val payload = JSONObject().apply {
                put("type", "delete_message")
                put("messageId", messageId)
                put("roomId", roomId)
            }
            send(payload)
            // Remove from local cache
            messagesByRoom[roomId]?.removeAll { it.messageId == messageId }
            // The room list shows the newest message that remains.
            rooms[roomId]?.let { room -> rooms[roomId] = room.copy(lastMessage = messagesByRoom[roomId]?.sortedBy { it.timestamp }?.lastOrNull()) }
            Result.success(Unit)
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * The read time is taken on the device. Errors are swallowed, so the caller never learns
     * whether the receipt was sent.
     */
    suspend fun markMessageRead(messageId: String, roomId: String) {
        val timestamp = System.currentTimeMillis()
        try {
            val payload = JSONObject().apply {
                put("type", "read_receipt")
                put("messageId", messageId)
                put("roomId", roomId)
                put("timestamp", timestamp)
            }
            send(payload)
        } catch (e: Exception) {}
    }

    // ==================== TYPING INDICATORS ====================

    suspend fun sendTypingIndicator(roomId: String, isTyping: Boolean) {
        try {
            val payload = JSONObject().apply {
                put("type", "typing")
                put("roomId", roomId)
                put("isTyping", isTyping)
                put("userId", userId)
                put("displayName", displayName)
            }
            send(payload)
        } catch (e: Exception) {}
    }

    // ==================== PRESENCE / STATUS ====================

    suspend fun updateStatus(status: UserStatus) {
        try {
            val payload = JSONObject().apply {
                put("type", "status_update")
                put("userId", userId)
                put("displayName", displayName)
                put("status", status.name)
            }
            send(payload)
        } catch (e: Exception) {}
    }

    // ==================== OFFLINE QUEUE ====================

    private suspend fun sendOfflineQueue() {
        // Taking a snapshot and clearing first means that messages which fail are re-added for the
        // next connect, not retried in this same pass.
        val messagesToSend = offlineQueue.toList()
        offlineQueue.clear()
        messagesToSend.forEach { msg ->
            try {
                sendMessagePayload(msg.copy(isQueued = false))
            } catch (e: Exception) {
                offlineQueue.add(msg)
            }
        }
    }

    // ==================== MESSAGE CACHE ====================

    private fun addMessage(roomId: String, message: ChatMessage) {
        // getOrPut on the concurrent map creates the list on a room's first message. That includes
        // messages for rooms that are not in rooms, which get cached without any room update.
        val list = messagesByRoom.getOrPut(roomId) { Collections.synchronizedList(mutableListOf()) }
        list.add(message)
        // The room's updatedAt follows the message timestamp, which drives the order in getRooms.
        // A message with an older timestamp still becomes lastMessage here.
        rooms[roomId]?.let { room ->
            rooms[roomId] = room.copy(
                lastMessage = message,
                updatedAt = message.timestamp
            )
        }
    }

    /**
     * Returns the newest limit messages older than beforeTimestamp, oldest first. For example,
     * with 120 cached messages and limit 50, it returns messages 71 through 120 in timestamp
     * order.
     */
    fun getRecentMessages(roomId: String, beforeTimestamp: Long? = null, limit: Int = 50): Result<List<ChatMessage>> {
        return try {
            // An unknown room gives an empty list, not a failure.
            val msgs = messagesByRoom[roomId] ?: mutableListOf()
            val filtered = if (beforeTimestamp != null) msgs.filter { it.timestamp < beforeTimestamp } else msgs
            Result.success(filtered.sortedBy { it.timestamp }.takeLast(limit))
        } catch (e: Exception) { Result.failure(e) }
    }

    internal fun handleIncomingMessage(jsonString: String) {
        // Each incoming string is parsed in its own coroutine; the lock is queued for in arrival
        // order, so events reach incomingEvents in the order they arrived.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { incomingLock.withLock {
            try {
                // A frame that is not valid JSON, lacks a type or a required field, or names an
                // unknown enum value throws, and is dropped by the catch below. Unknown types
                // match no branch and are ignored.
                val json = org.json.JSONObject(jsonString)
                val eventType = json.getString("type")
                
                when (eventType) {
                    "message" -> {
                        val message = parseMessage(json)
                        addMessage(message.roomId, message)
                        // The message is cached before the event is emitted, so a collector that
                        // reads the cache in response already finds it.
                        incomingEvents.emit(NewMessage(message))
                    }
                    "typing" -> {
                        val indicator = TypingIndicator(
                            json.getString("userId"),
                            json.getString("displayName"),
                            json.getString("roomId")
                        )
                        incomingEvents.emit(UserTypingEvent(indicator))
                    }
                    "read_receipt" -> {
                        val receipt = ReadReceipt(
                            json.getString("messageId"),
                            json.getString("userId"),
                            json.getString("displayName"),
                            json.getLong("timestamp")
                        )
                        incomingEvents.emit(MessageRead(receipt))
                    }
                    "delivery_update" -> {
                        val messageId = json.getString("messageId")
                        val status = DeliveryStatus.valueOf(json.getString("status"))
                        incomingEvents.emit(DeliveryUpdate(messageId, status))
                        // The cached copy takes the status too, so a room opened again shows it.
                        messagesByRoom.values.forEach { msgs -> msgs.replaceAll { if (it.messageId == messageId) it.copy(deliveryStatus = status) else it } }
                    }
                    "status_change" -> {
                        // This local userId shadows the property, so the frame's member is
                        // updated, not the signed-in one.
                        val userId = json.getString("userId")
                        val status = UserStatus.valueOf(json.getString("status"))
                        // A member seen for the first time is created with the frame's
                        // displayName, or with its id when that field is absent.
                        participants[userId] = (participants[userId] ?: ChatParticipant(userId, json.optString("displayName", userId)))
                            .copy(status = status, lastActive = System.currentTimeMillis())
                        incomingEvents.emit(UserStatusChange(userId, status))
                    }
                    "create_room" -> {
                        // A room another member opened becomes known with the members seen so far.
                        val ids = json.getJSONArray("participantIds")
                        val ctx = json.optJSONObject("patientContext")
                        // putIfAbsent keeps a room that is already known, such as one created
                        // locally by createRoom, instead of replacing it with this copy.
                        rooms.putIfAbsent(json.getString("roomId"), ChatRoom(
                            roomId = json.getString("roomId"), type = RoomType.valueOf(json.getString("roomType")),
                            name = json.getString("name"), participants = List(ids.length()) { ids.getString(it) }.mapNotNull { participants[it] },
                            updatedAt = System.currentTimeMillis(),
                            patientContext = ctx?.let { PatientContext(it.getString("patientId"), it.getString("name"), it.getString("mrn")) }
                        ))
                    }
                    "on_call" -> {
                        val entries = json.getJSONArray("entries")
                        // This completes whichever deferred the latest getOnCallSchedule
                        // installed. A second reply to the same deferred is ignored by complete.
                        onCallReply.complete(List(entries.length()) { i ->
                            entries.getJSONObject(i).run {
                                // optString gives an empty string when backupName is absent, and
                                // ifEmpty turns that into null.
                                OnCallEntry(getString("id"), getString("userId"), getString("displayName"), getString("role"),
                                    getString("specialty"), getString("department"), getLong("startTime"), getLong("endTime"),
                                    UserStatus.valueOf(getString("status")), optString("backupName").ifEmpty { null }, 0)
                            }
                        })
                    }
                    "urgent_alert" -> {
                        // Urgent alerts are only emitted, not added to the message cache.
                        val message = parseMessage(json)
                        incomingEvents.emit(UrgentAlert(message))
                    }
                    "error" -> {
                        val code = json.getString("code")
                        val message = json.getString("message")
                        incomingEvents.emit(Error(code, message))
                    }
                }
            } catch (e: Exception) {
                // Malformed events are ignored
            }
        } }
    }


    /**
     * connect's status update and every outgoing message read userId and displayName, so these
     * should be set before either is used.
     */
    fun setUserInfo(userId: String, displayName: String, role: String) {
        this.userId = userId
        this.displayName = displayName
    }

    /**
     * A failure from getRooms passes through map unchanged.
     */
    fun getRoomsByType(type: RoomType): Result<List<ChatRoom>> = getRooms().map { rooms -> rooms.filter { it.type == type } }

    fun muteRoom(roomId: String, muted: Boolean) {
        // An unknown room id is ignored.
        rooms[roomId]?.let { room -> rooms[roomId] = room.copy(isMuted = muted) }
    }

    /** The relay's on-call schedule, filtered by department and specialty when given. */
    suspend fun getOnCallSchedule(department: String?, specialty: String?): Result<List<OnCallEntry>> = runCatching {
        // A fresh deferred is installed before the request is sent, so the incoming on_call branch
        // completes this call's deferred. A timeout after 10 seconds becomes a failed Result
        // through runCatching.
        onCallReply = CompletableDeferred()
        // org.json's put with a null value leaves the key out, so a null department or specialty
        // is not sent at all.
        send(JSONObject().put("type", "get_on_call").put("department", department).put("specialty", specialty))
        // The reply is filtered again locally, so entries outside the requested department or
        // specialty are removed even if the relay includes them.
        withTimeout(10_000) { onCallReply.await() }.filter {
            (department == null || it.department == department) && (specialty == null || it.specialty == specialty)
        }
    }

    // The schedule the relay sends back for the latest request
    private var onCallReply = CompletableDeferred<List<OnCallEntry>>()

    fun disconnect() {
        chatService.disconnect()
        // Setting DISCONNECTED stops the reconnect loop at its next check, ends the heartbeat at
        // its next check, and makes a pending connect failure return without retrying.
        _connectionState.value = ConnectionState.DISCONNECTED
    }

    private fun send(payload: JSONObject) {
        // When webSocket is null, the safe call skips the send, nothing is written and no
        // exception is raised here.
        chatService.webSocket?.send(payload.toString())
    }

    // Priority-specific helpers
    suspend fun sendUrgentMessage(roomId: String, content: String) =
        sendMessage(roomId, content, MessagePriority.URGENT)

    // ==================== HELPERS ====================

    private fun parseMessage(json: JSONObject): ChatMessage = ChatMessage(
        messageId = json.getString("id"),
        roomId = json.getString("roomId"),
        senderId = json.getString("senderId"),
        senderName = json.getString("senderName"),
        senderRole = json.optString("senderRole", "Provider"),
        content = json.getString("content"),
        timestamp = json.getLong("timestamp"),
        priority = MessagePriority.valueOf(json.optString("priority", "NORMAL")),
        deliveryStatus = DeliveryStatus.valueOf(json.optString("deliveryStatus", "DELIVERED"))
    )
}
