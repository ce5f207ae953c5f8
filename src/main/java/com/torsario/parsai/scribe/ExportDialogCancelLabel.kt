/*
 * Draws a plain Cancel label; its RowScope receiver matches a Material button's content slot.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ExportDialogCancelLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel")
}
