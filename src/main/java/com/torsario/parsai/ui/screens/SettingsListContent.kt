/*
 * Builds the settings screen as one LazyColumn of section headers, one divider and setting rows,
 * ordered Voice, AI Model, Memory, Language, Appearance, Notifications, then Privacy & Data. Each
 * row object receives some of this class's fields: the shared settings State, the view model, a
 * dialog visibility flag, or a navigation callback. Dialog flags and navigation callbacks come
 * from the caller, so rows only flip flags or call back, and the caller decides what those flags
 * and callbacks open.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.data.AIMode
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

/**
 * Settings list, laid out inside the padding handed to the screen content.
 */
internal class SettingsListContent(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel,
    private val showModelDialog: MutableState<Boolean>,
    private val showLanguageDialog: MutableState<Boolean>,
    private val onNavigateToLanguageLearning: () -> Unit,
    private val showLearningLanguageDialog: MutableState<Boolean>,
    private val showThemeDialog: MutableState<Boolean>,
    private val onNavigateToNotifications: () -> Unit,
    private val showClearHistoryDialog: MutableState<Boolean>,
    private val showResetDialog: MutableState<Boolean>
) {
    /**
     * Must run in composition. paddingValues is applied to the list itself, so rows stay inside
     * the area the caller reserves. contentPadding adds 32 dp only after the last item scrolls
     * into view.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(bottom = 32.dp)
        ) {
            // Header titles are literal English strings, not string resources.
            item { settingsSectionHeader(title = "Voice") }

            // Rows are built inside their item lambda, so a new row object is created each time
            // that item composes. Rows are called in three ways: invoke(this) passes the
            // LazyItemScope explicitly, with(...) { invoke() } calls it with the row object as
            // receiver, and item(content = ...) hands the object itself to item.
            item { TtsItem(settings, viewModel).invoke(this) }

            // The 16 dp horizontal padding insets this divider from both edges; it is the only
            // divider in the list.
            item { HorizontalDivider(Modifier.padding(horizontal = 16.dp)) }

            item { TtsSpeedItem(settings, viewModel).invoke(this) }

            item { AutoPlayTtsItem(settings, viewModel).invoke(this) }

            item { VoiceActivationItem(settings, viewModel).invoke(this) }

            item { VoiceSensitivityItem(settings, viewModel).invoke(this) }

            item { with(SettingsStreamingItem(settings, viewModel)) { invoke() } }

            item { settingsSectionHeader(title = "AI Model") }

            // Model Selection Card
            item { AiModelItem(viewModel, settings, showModelDialog).invoke(this) }

            item { with(SettingsAiModeItem(settings, viewModel)) { invoke() } }

            item { TemperatureItem(settings, viewModel).invoke(this) }

            item { MaxTokensItem(settings, viewModel).invoke(this) }

            item { settingsSectionHeader(title = "Memory") }

            item { MemoryEnabledItem(settings, viewModel).invoke(this) }

            item { CrossChatMemoryItem(settings, viewModel).invoke(this) }

            item { ContextWindowItem(settings, viewModel).invoke(this) }

            item { AutoSummarizeItem(settings, viewModel).invoke(this) }

            item { settingsSectionHeader(title = "Language") }

            // Language Selection Card
            item { AiLanguageItem(viewModel, settings, showLanguageDialog).invoke(this) }

            item { LanguageLearningItem(settings).invoke(this) }

            // Quick Access to Language Learning
            item { LearningLanguageItem(settings, viewModel, onNavigateToLanguageLearning,
                showLearningLanguageDialog).invoke(this) }

            // Shown only in language learning and comprehensive modes
            if (settings.value.aiMode == AIMode.LANGUAGE_LEARNING
                || settings.value.aiMode == AIMode.COMPREHENSIVE
            ) {
                // The mode check reads settings.value while the list content is built, so changing
                // aiMode to or from LANGUAGE_LEARNING or COMPREHENSIVE adds or drops these three
                // rows.
                item { DailyGoalItem(settings, viewModel).invoke(this) }
                item { VoicePracticeItem(settings, viewModel).invoke(this) }
                item { PronunciationFeedbackItem(settings, viewModel).invoke(this) }
            }

            item { settingsSectionHeader(title = "Appearance") }

            // Theme Settings
            item { ThemeItem(settings, showThemeDialog).invoke(this) }

            // Here the row object is itself the item's content lambda. It is created once each
            // time the LazyColumn content block runs, not each time the item composes.
            item(content = DynamicColorsItem(settings, viewModel))

            item(content = AnimationsItem(settings, viewModel))

            item(content = HapticItem(settings, viewModel))

            item(content = CompactModeItem(settings, viewModel))

            item(content = FontSizeItem(settings, viewModel))

            item { settingsSectionHeader(title = "Notifications") }

            // Notification Settings
            item(content = NotificationsItem(onNavigateToNotifications, settings))

            item(content = BadgeItem(settings, viewModel))

            item { settingsSectionHeader(title = "Privacy & Data") }

            // The clear-history and reset rows below receive only their dialog flags, so the
            // confirmation dialogs stay with the caller.
            item { CloudSyncItem(settings, viewModel).invoke(this) }

            item { LocalProcessingItem(settings, viewModel).invoke(this) }

            item { AutoBackupItem(settings, viewModel).invoke(this) }

            // Clear History
            item { ClearHistoryItem(showClearHistoryDialog).invoke(this) }

            // Reset All Settings
            item { ResetSettingsItem(showResetDialog).invoke(this) }

            // Together with the 32 dp bottom contentPadding, this leaves 48 dp of space below the
            // reset row.
            item { Spacer(Modifier.height(16.dp)) }
        }
    }
}
