package com.torsario.parsai.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatRepository(
    private val scope: CoroutineScope,
    private val connectionState: MutableStateFlow<ConnectionState>,
    private val incomingEvents: MutableSharedFlow<ChatEvent>
) {
    enum class ConnectionState {
        DISCONNECTED, CONNECTING, CONNECTED, RECONNECTING, ERROR
    }
    
    private fun handleIncomingMessage(jsonString: String) {
        // Each incoming string is parsed in its own coroutine, so events emitted from separate
        // calls can reach incomingEvents in a different order than they arrived.
        scope.launch {
            try {
                val json = org.json.JSONObject(jsonString)
                // A missing "type" throws here; an unknown type matches no branch and is dropped
                // without an event.
                val eventType = json.getString("type")
                
                when (eventType) {
                    "message" -> {
                        val message = parseMessage(json)
                        // The message is stored before NewMessage is emitted, so a collector
                        // reacting to the event finds it already added.
                        addMessage(message.roomId, message)
                        incomingEvents.emit(NewMessage(message))
                    }
                    "typing" -> {
                        val indicator = TypingIndicator(
                            userId = json.getString("userId"),
                            userName = json.getString("displayName"),
                            roomId = json.getString("roomId")
                        )
                        incomingEvents.emit(UserTypingEvent(indicator))
                    }
                    "read_receipt" -> {
                        val receipt = ReadReceipt(
                            messageId = json.getString("messageId"),
                            userId = json.getString("userId"),
                            userName = json.getString("displayName"),
                            timestamp = json.getLong("timestamp")
                        )
                        incomingEvents.emit(MessageRead(receipt))
                    }
                    "delivery_update" -> {
                        val messageId = json.getString("messageId")
                        // valueOf throws IllegalArgumentException for a name not in
                        // DeliveryStatus; the catch below then drops the whole event.
                        val status = DeliveryStatus.valueOf(json.getString("status"))
                        incomingEvents.emit(DeliveryUpdate(messageId, status))
                    }
                    "status_change" -> {
                        val userId = json.getString("userId")
                        val status = UserStatus.valueOf(json.getString("status"))
                        incomingEvents.emit(UserStatusChange(userId, status))
                    }
                    "urgent_alert" -> {
                        // Urgent alerts are only emitted, never passed to addMessage, so they are
                        // not stored with the room's messages.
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
        }
    }
    
    private fun scheduleReconnect() {
        scope.launch {
            delay(5000) // Wait 5 seconds before reconnecting
            // Skips the reconnect if the connection came back during the 5 s wait, so two connect
            // attempts do not overlap.
            if (connectionState.value != ConnectionState.CONNECTED) {
                connect()
            }
        }
    }
    
    private fun startHeartbeat() {
        scope.launch {
            // The loop condition is checked only after each 30 s wait has ended, so a heartbeat
            // pass can still run up to 30 s after the state leaves CONNECTED.
            while (connectionState.value == ConnectionState.CONNECTED) {
                delay(30000) // Send heartbeat every 30 seconds
                try {
                    val heartbeat = org.json.JSONObject().apply {
                        put("type", "ping")
                        put("timestamp", System.currentTimeMillis())
                    }
                } catch (e: Exception) {
                    // State is set before scheduling so the heartbeat loop condition and the
                    // reconnect check both see a non-connected state.
                    connectionState.value = ConnectionState.RECONNECTING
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
        } catch (e: Exception) {
            // Errors are ignored
        }
    }
    
    // Priority-specific helpers
    suspend fun sendUrgentMessage(roomId: String, content: String) =
        sendMessage(roomId, content, MessagePriority.URGENT)
}
