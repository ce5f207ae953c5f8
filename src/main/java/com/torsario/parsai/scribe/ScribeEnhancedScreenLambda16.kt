/*
 * Stores a row-scoped composable that emits a CheckCircle icon, a spacer and the text "Finalize",
 * in that order.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ScribeEnhancedScreenLambda16 {
    /**
     * In the caller's Row the 4.dp Spacer separates icon and label, and the null icon description
     * leaves "Finalize" as the announced text.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.CheckCircle, contentDescription = null)
        Spacer(modifier = Modifier.width(4.dp))
        Text("Finalize")
    }
}
