/*
 * Holds a RowScope composable for a button's content: a list icon, a 4dp gap, then the View MAR
 * label, placed in order by the enclosing row.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object FullMarButtonContent {
    val content: @Composable RowScope.() -> Unit = @Composable {
        // A null contentDescription makes screen readers skip the icon, since the label beside it
        // names the action.
        Icon(Icons.Default.List, contentDescription = null)
        Spacer(Modifier.width(4.dp))
        Text("View MAR")
    }
}
