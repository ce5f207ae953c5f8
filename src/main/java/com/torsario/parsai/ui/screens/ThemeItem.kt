/*
 * Shows the current theme as a clickable row in a lazy list item. Clicking it only sets the shared
 * showThemeDialog flag to true and does not change the theme here.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.torsario.parsai.data.AppSettings

internal class ThemeItem(
    private val settings: State<AppSettings>,
    private val showThemeDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Shows the theme enum name with only its first letter in upper case
            val theme = settings.value.theme.name.lowercase()
                .replaceFirstChar { it.uppercase() }
            // A constant named DARK, for example, becomes Dark as the subtitle. The click lambda
            // is remembered without keys, so the same instance is kept across recompositions.
            settingsClickableItem(
                icon = Icons.Default.DarkMode,
                title = "Theme",
                subtitle = theme,
                onClick = remember { { showThemeDialog.value = true } }
            )
        }
    }
}
