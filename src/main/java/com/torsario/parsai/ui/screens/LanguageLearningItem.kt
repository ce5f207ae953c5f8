/*
 * Renders a section header for language learning whose subtitle reports whether the stored AI mode
 * is LANGUAGE_LEARNING.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Translate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AIMode
import com.torsario.parsai.data.AppSettings

class LanguageLearningItem(private val settings: State<AppSettings>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        settingsSectionHeader(
            icon = Icons.Default.Translate,
            title = "Language Learning",
            subtitle = if (settings.value.aiMode == AIMode.LANGUAGE_LEARNING) {
                "Active Mode - Duolingo-style AI tutoring"
            } else {
                "Select Language Learning mode to activate"
            }
        )
    }
}
