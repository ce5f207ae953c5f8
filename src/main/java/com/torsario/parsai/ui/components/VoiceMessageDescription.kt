/*
 * Semantics block that gives the voice-input indicator a fixed screen-reader description.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * As a singleton, this same instance can be reused for every semantics call.
 */
internal object VoiceMessageDescription : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        val `$this$semantics` = p1
        `$this$semantics`.contentDescription = "This message was sent using voice input"
    }
}
