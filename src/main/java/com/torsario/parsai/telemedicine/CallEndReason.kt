package com.torsario.parsai.telemedicine

/**
 * Reasons why a call ended
 */
enum class CallEndReason {
    USER_ENDED,
    REMOTE_ENDED,
    CONNECTION_FAILED,
    TIMEOUT,
    KICKED,
    ROOM_CLOSED,
    ERROR
}
