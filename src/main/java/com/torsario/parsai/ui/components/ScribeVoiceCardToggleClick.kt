/*
 * Invoking runs onResume when the session is paused and onPause otherwise, so a single click
 * handler toggles between the two.
 */
package com.torsario.parsai.ui.components

import com.torsario.parsai.voice.ScribeVoiceSession

class ScribeVoiceCardToggleClick(
    private val session: ScribeVoiceSession,
    private val onResume: () -> Unit,
    private val onPause: () -> Unit,
) {
    fun invoke() = if (session.isPaused) onResume() else onPause()
}
