/*
 * Supplies a fixed "Cancel" text as a RowScope lambda, the content shape Material 3 buttons take.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object NoteTypeSelectionCancelLabel {
    val content: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text("Cancel")
    }
}
