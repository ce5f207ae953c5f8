/*
 * Shows a folder count as small label text, capping the display at 99+.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Extracted from [FolderTabs]. */
internal class FolderCountLabel(private val count: Int) {
    @Composable
    operator fun invoke(`$this$Row`: RowScope) {
        // For example, 42 shows "42" and 100 or more shows "99+". Zero and negative counts print
        // unchanged.
        Text(text = if (count > 99) "99+" else count.toString(), style = MaterialTheme.typography.labelSmall)
    }
}
