/*
 * Holds a reusable composable, with a RowScope receiver, that shows the fixed text "Cancel".
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object EnhancedExportDialogCancelLabel {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel")
    }
}
