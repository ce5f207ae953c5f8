/*
 * Supplies the draft field's hint text: "Listening..." while recording, otherwise the default
 * message prompt, both drawn in the surface-variant color at 60% opacity.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Hint text for the draft input; changes while recording. */
internal class PlaceholderText(
    private val isRecording: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Text(
        text = if (isRecording) "Listening..." else "Message PARS...",
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
    )
}
