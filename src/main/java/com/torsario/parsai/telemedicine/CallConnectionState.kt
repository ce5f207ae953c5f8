/*
 * Lists the five states a call connection can be in.
 */
package com.torsario.parsai.telemedicine

enum class CallConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    FAILED
}
