/*
 * Draws the fixed text Export Note as a no-argument composable slot.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ExportDialogTitle: @Composable () -> Unit = {
    Text(text = "Export Note")
}
