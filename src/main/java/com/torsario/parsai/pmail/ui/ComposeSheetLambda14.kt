/*
 * Composable object that renders the fixed heading text "Medical Templates" when invoked.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposeSheetLambda14 {
    @Composable
    operator fun invoke() {
        Text(text = "Medical Templates")
    }
}
