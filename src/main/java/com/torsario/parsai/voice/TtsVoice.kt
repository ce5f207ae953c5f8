package com.torsario.parsai.voice

import com.torsario.parsai.scribe.Speaker

/**
 * Server TTS voices; the id goes to the server lower-cased without its "Neural" suffix.
 */
enum class TtsVoice(val id: String, val displayName: String) {
    /**
     * The only voice. A new id must end in Neural, since that suffix is stripped before sending.
     */
    JENNY("JennyNeural", "Jenny")
}

/**
 * Label of a transcript speaker, e.g. "Doctor".
 */
val Speaker.displayName: String
    get() = name.lowercase().replaceFirstChar { it.uppercase() }
