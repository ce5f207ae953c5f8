/*
 * Renders a filled button whose content comes from SpecialtyNextLabel and which calls the stored
 * confirm callback when tapped.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

internal class SpecialtyConfirmButton(private val onConfirm: () -> Unit) {
    @Composable
    operator fun invoke() {
        Button(onClick = onConfirm, content = SpecialtyNextLabel.content)
    }
}
