/*
 * Renders a text button whose content comes from SpecialtySkipLabel and which calls the stored
 * skip callback when tapped.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class SpecialtySkipButton(private val onSkip: () -> Unit) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = onSkip, content = SpecialtySkipLabel.content)
    }
}
