/*
 * Opens the chat WebSocket for a ChatService. It returns at once if a connection is already in
 * progress or open. Otherwise it marks the status CONNECTING, builds an OkHttp client with
 * 30-second connect and write timeouts, no read timeout and a ping every 30 seconds, and attaches
 * socketListener() to receive the socket's events.
 */
package com.torsario.parsai.chat

import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

suspend fun ChatService.connect() {
    if (_connectionStatus.value == SocketConnectionStatus.CONNECTING ||
        _connectionStatus.value == SocketConnectionStatus.CONNECTED) {
        return
    }

    // Kept so that a failure during setup puts back the earlier status instead of leaving it stuck
    // at CONNECTING.
    val previousStatus = _connectionStatus.value
    _connectionStatus.value = SocketConnectionStatus.CONNECTING

    try {
        // Setup request
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .build()

        val requestBuilder = Request.Builder()
            .url(serverUrl)
        // OkHttp's newWebSocket returns before the handshake finishes, so the status is still
        // CONNECTING when this function returns.
        webSocket = client.newWebSocket(requestBuilder.build(), socketListener())
    } catch (e: Exception) {
        _connectionStatus.value = previousStatus
    }
}
