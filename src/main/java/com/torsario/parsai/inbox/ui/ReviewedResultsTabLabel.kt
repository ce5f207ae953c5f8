/*
 * Supplies a fixed composable that shows the text "Reviewed" as a label.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ReviewedResultsTabLabel: @Composable () -> Unit = {
    Text("Reviewed")
}
