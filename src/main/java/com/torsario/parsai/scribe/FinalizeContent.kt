/*
 * Places a check icon, a 4dp gap and the word "Finalize" side by side in the caller's row, such as
 * a button's content slot.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.FinalizeContent() {
    // The description is null because the adjacent "Finalize" text already names the action.
    Icon(Icons.Default.Check, contentDescription = null)
    Spacer(Modifier.width(4.dp))
    Text("Finalize")
}
