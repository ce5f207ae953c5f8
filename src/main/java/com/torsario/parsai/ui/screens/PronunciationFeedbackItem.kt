/*
 * Shows pronunciation feedback as an on/off toggle row in a lazy list item. The subtitle is fixed,
 * the checked state comes from the settings state, and each change is handed to the view model.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

internal class PronunciationFeedbackItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The bound reference viewModel::setPronunciationFeedback receives the new checked
            // value directly.
            settingsToggleItem(
                icon = Icons.Default.GraphicEq,
                title = "Pronunciation Feedback",
                subtitle = "Get feedback on your pronunciation",
                checked = settings.value.pronunciationFeedback,
                onCheckedChange = viewModel::setPronunciationFeedback
            )
        }
    }
}
