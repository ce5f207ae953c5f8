/*
 * Shows the settings row for choosing the AI model, with the current model's display name as its
 * subtitle. Tapping the row only sets the shared showModelDialog flag to true, and whatever reads
 * that flag reacts to it.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Memory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

class AiModelItem
constructor(
    private val viewModel: SettingsViewModel,
    private val settings: State<AppSettings>,
    private val showModelDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val models = viewModel.availableModels
        // When no available model's id matches the stored selection, find returns null and the
        // subtitle shows the raw stored id.
        val currentModel = models.find { it.id == settings.value.selectedModel }

        settingsClickableItem(
            icon = Icons.Default.Memory,
            title = "AI Model",
            subtitle = currentModel?.displayName ?: settings.value.selectedModel,
            onClick = remember { { showModelDialog.value = true } },
        )
    }
}
