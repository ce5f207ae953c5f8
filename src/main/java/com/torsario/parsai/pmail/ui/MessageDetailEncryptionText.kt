/*
 * Shows the fixed label "View encryption details" as a plain Text with default styling.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object MessageDetailEncryptionText {
    @Composable
    operator fun invoke() {
        Text(text = "View encryption details")
    }
}
