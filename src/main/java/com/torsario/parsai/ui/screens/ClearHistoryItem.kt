/*
 * Shows a clickable "Clear Chat History" row marked as destructive. Its click only raises a flag
 * in a MutableState that the row's creator shares with it.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ClearHistoryItem(
    private val showClearHistoryDialog: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // No history is touched here. The click only sets the shared flag to true and never sets
        // it back, so resetting it is left to whatever reads showClearHistoryDialog.
        settingsClickableItem(
            icon = Icons.Default.DeleteSweep,
            title = "Clear Chat History",
            description = "Delete all conversations",
            isDestructive = true,
            onClick = { showClearHistoryDialog.value = true }
        )
    }
}
