/*
 * Holds a session, recording flag, audio level, three callbacks and a modifier. Its composable
 * invoke renders ScribeVoiceCard, passing each value under the same parameter name.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsario.parsai.voice.ScribeVoiceSession

class ScribeVoiceCardSlot(
    private val session: ScribeVoiceSession,
    private val isRecording: Boolean,
    private val audioLevel: Float,
    private val onPause: () -> Unit,
    private val onResume: () -> Unit,
    private val onStop: () -> Unit,
    private val modifier: Modifier,
) {
    /**
     * The callbacks are forwarded as given, so whatever they change belongs to the caller.
     */
    @Composable
    fun invoke() {
        ScribeVoiceCard(
            session = session,
            isRecording = isRecording,
            audioLevel = audioLevel,
            onPause = onPause,
            onResume = onResume,
            onStop = onStop,
            modifier = modifier,
        )
    }
}
