/*
 * Shows the fixed word "Subject" as a plain Text with default styling.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposeSheetLambda8 {
    @Composable
    operator fun invoke() {
        Text(text = "Subject")
    }
}
