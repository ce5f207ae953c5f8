/*
 * Supplies a fixed "Next" text as a RowScope lambda, so it can fill a Material 3 button's content
 * slot.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object NoteTypeSelectionNextLabel {
    val content: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text("Next")
    }
}
