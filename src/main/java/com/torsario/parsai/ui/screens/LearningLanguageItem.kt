/*
 * Builds the language learning card for a lazy list item from the current settings. Its edit
 * action goes to LanguageLearningModeAction, and its language picker goes to a flag that opens the
 * learning language dialog. The card is marked as the language learning section only in two AI
 * modes.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.torsario.parsai.data.AIMode
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

internal class LearningLanguageItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel,
    private val onNavigateToLanguageLearning: () -> Unit,
    private val showLearningLanguageDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Each field is read from settings.value during composition, so a change to the
            // settings state recomposes this item.
            val learningLanguage = settings.value.learningLanguage
            val languageLevel = settings.value.languageLevel
            val currentStreak = settings.value.currentStreak
            val totalXP = settings.value.totalXP
            val dailyGoal = settings.value.dailyGoal
            // onSelectLanguage is remembered once and keeps the same action across recompositions,
            // while onEdit gets a new instance each time.
            languageLearningCard(
                learningLanguage = learningLanguage,
                languageLevel = languageLevel,
                currentStreak = currentStreak,
                totalXp = totalXP,
                dailyGoal = dailyGoal,
                onEdit = LanguageLearningModeAction(viewModel, onNavigateToLanguageLearning, settings),
                onSelectLanguage = remember { ShowLearningLanguageDialogAction(showLearningLanguageDialog) },
                isLanguageLearningSection = settings.value.aiMode == AIMode.LANGUAGE_LEARNING ||
                    settings.value.aiMode == AIMode.COMPREHENSIVE
            )
        }
    }
}
