package com.torsario.parsai

/**
 * Kotlin callers build a ShortcutAction by name, leaving the fields they don't set at their defaults.
 */
fun ShortcutAction(
    type: ShortcutType,
    conversationId: String? = null,
    openKeyboard: Boolean = false,
    patientId: String? = null,
    meetingId: String? = null,
    messageId: String? = null
) = ShortcutAction(type, conversationId, openKeyboard, patientId, meetingId, messageId, 0)
