package com.torsario.parsai.chat

/**
 * State of the chat service's WebSocket.
 */
enum class SocketConnectionStatus {
    /**
     * ChatSocket sets CONNECTED on open and DISCONNECTED on close or failure.
     */
    DISCONNECTED, CONNECTING, CONNECTED
}
