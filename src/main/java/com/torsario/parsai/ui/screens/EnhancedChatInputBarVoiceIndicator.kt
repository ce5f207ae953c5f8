/*
 * Holds the audio amplitude, the latest transcript and the auto-listen flag, and its composable
 * invoke passes them in that order to VoiceActivityIndicator. The values are fixed when the object
 * is built, so showing new readings needs a new instance.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class EnhancedChatInputBarVoiceIndicator(
    private val audioAmplitude: Float,
    private val lastTranscript: String,
    private val isAutoListenEnabled: Boolean
) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        VoiceActivityIndicator(
                   audioAmplitude,
                   lastTranscript,
                   isAutoListenEnabled
              )
    }
}
