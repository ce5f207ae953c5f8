/*
 * Lists three quick actions: new chat, voice mode and medical query.
 */
package com.torsario.parsai.shortcuts

enum class QuickAction {
    NEW_CHAT,
    VOICE_MODE,
    MEDICAL_QUERY
}
