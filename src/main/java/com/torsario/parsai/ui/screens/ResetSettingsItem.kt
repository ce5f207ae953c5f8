/*
 * Shows a clickable "Reset All Settings" row marked as destructive. Clicking it only raises a flag
 * in a MutableState that the row's creator shares with it.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ResetSettingsItem(
    private val showResetDialog: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Nothing is reset here. The click only sets showResetDialog to true and never sets it
        // back, leaving that to whatever reads the flag.
        settingsClickableItem(
            icon = Icons.Default.RestartAlt,
            title = "Reset All Settings",
            description = "Restore default settings",
            isDestructive = true,
            onClick = { showResetDialog.value = true }
        )
    }
}
