/*
 * Renders the AI language settings row, labelled with the stored language and opening a language
 * dialog through a shared flag on tap.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Translate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

class AiLanguageItem(
    private val viewModel: SettingsViewModel,
    private val settings: State<AppSettings>,
    private val showLanguageDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val languages = viewModel.availableLanguages
        // If no listed language has the stored code, this is null and the subtitle shows the raw
        // code instead.
        val currentLanguage = languages.firstOrNull { it.code == settings.value.language }
        settingsClickableItem(
            icon = Icons.Default.Translate,
            title = "AI Language",
            subtitle = currentLanguage?.let {
                "${it.displayName} (${it.nativeName})"
            } ?: settings.value.language,
            onClick = { showLanguageDialog.value = true }
        )
    }
}
