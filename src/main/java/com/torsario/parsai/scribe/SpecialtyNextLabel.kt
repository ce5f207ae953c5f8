package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver lets this be passed directly as button content.
 */
internal object SpecialtyNextLabel {
    /**
     * Holds the same "Next" label as NoteTypeSelectionNextLabel, kept as a separate object.
     */
    val content: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text("Next")
    }
}
