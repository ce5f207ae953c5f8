/*
 * Named shortcut kinds, with NONE as the value for no shortcut.
 */
package com.torsario.parsai

enum class ShortcutType {
    NONE,
    NEW_CHAT,
    VOICE_MODE,
    MEDICAL_QUERY,
    OPEN_CONVERSATION,
    WIDGET_QUERY,
    OPEN_PATIENT,
    START_SCRIBE,
    JOIN_TELE,
    OPEN_MAIL,
    OAUTH_CALLBACK
}
