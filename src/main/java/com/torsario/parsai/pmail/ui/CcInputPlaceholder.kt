/*
 * Composable object that renders the fixed prompt text "Add Cc recipients" when invoked.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CcInputPlaceholder {
    @Composable
    operator fun invoke() {
        Text(text = "Add Cc recipients")
    }
}
