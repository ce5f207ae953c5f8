/*
 * Shows the fixed text "Compose message..." as a plain Text with default styling.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposeSheetLambda9 {
    @Composable
    operator fun invoke() {
        Text(text = "Compose message...")
    }
}
