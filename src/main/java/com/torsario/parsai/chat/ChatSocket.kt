/*
 * Runs the chat WebSocket for the repository: each text frame goes to
 * ChatRepository.handleIncomingMessage, while the listener keeps the connection status and a
 * heartbeat job in step with the socket's open, close and failure callbacks.
 */
package com.torsario.parsai.chat

import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * The chat service the repository runs: its socket hands each server event to the repository,
 * pings while open and reconnects after a failure.
 */
internal class ChatSocket(private val repository: ChatRepository) : ChatService() {

    /**
     * SupervisorJob keeps one failed heartbeat or reconnect coroutine from cancelling the scope,
     * so later launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var heartbeat: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun ping() {
        webSocket?.send(JSONObject().put("type", "ping").put("timestamp", System.currentTimeMillis()).toString())
    }

    override fun socketListener(): WebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Resets the attempt count after each successful connection.
            reconnectAttempts = 0
            _connectionStatus.value = SocketConnectionStatus.CONNECTED
            heartbeat = scope.launch { startHeartbeat() }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            repository.handleIncomingMessage(text)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            // Both close paths cancel the heartbeat so no pings go out on a dead socket; only a
            // failure schedules a reconnect, a clean close does not.
            heartbeat?.cancel()
            _connectionStatus.value = SocketConnectionStatus.DISCONNECTED
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            heartbeat?.cancel()
            _connectionStatus.value = SocketConnectionStatus.DISCONNECTED
            scope.launch { scheduleReconnect() }
        }
    }

    fun disconnect() {
        // 1000 is the normal-closure code; clearing the reference turns later ping calls into
        // no-ops through the safe call.
        webSocket?.close(1000, null)
        webSocket = null
    }
}
