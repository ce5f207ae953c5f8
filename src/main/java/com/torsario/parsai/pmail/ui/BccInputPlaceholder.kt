/*
 * Composable object that renders the fixed prompt text "Add Bcc recipients" when invoked.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object BccInputPlaceholder {
    @Composable
    operator fun invoke() {
        Text(text = "Add Bcc recipients")
    }
}
