/*
 * Stores a row-scoped composable that emits an Add icon, a spacer and the text "New", in that
 * order.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ScribeEnhancedScreenLambda15 {
    /**
     * Inside a Row these sit side by side in emission order, so the 4.dp Spacer alone sets the
     * icon-to-label gap.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Add, contentDescription = null)
        Spacer(modifier = Modifier.width(4.dp))
        Text("New")
    }
}
