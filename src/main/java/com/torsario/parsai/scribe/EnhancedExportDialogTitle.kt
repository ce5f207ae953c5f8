/*
 * Holds a reusable no-argument composable that shows the fixed title "Export Note".
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object EnhancedExportDialogTitle {
    val content: @Composable () -> Unit = {
        Text(text = "Export Note")
    }
}
