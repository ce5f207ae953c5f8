package com.torsario.parsai.pmail

/**
 * Events the mail client reports to its listeners.
 */
enum class MailEventType {
    CONNECTED,
    DISCONNECTED
}

/**
 * Holds only a type, so two events of the same type are equal.
 */
data class MailEvent(val type: MailEventType)
