/*
 * Turns each Preferences snapshot from upstream into one complete AppSettings value and passes it
 * straight to the wrapped downstream collector, so every upstream emission yields exactly one
 * downstream emission. Every field is read by its typed key from PreferencesManager.Keys, and any
 * absent key falls back to a hard-coded default, so a store with no keys at all still produces a
 * fully populated settings object. Three fields are kept as strings and turned into enums through
 * AIMode, LanguageLevel and Theme fromString. No state is held between emissions; each snapshot is
 * mapped on its own.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that converts a Preferences snapshot into an AppSettings instance
 * and emits it to the downstream collector.
 */
internal class PreferencesSettingsCollector(
    private val collector: FlowCollector<AppSettings>
) : FlowCollector<Preferences> {
    /**
     * Called once per snapshot by the upstream collect; because it suspends on the downstream
     * emit, upstream cannot deliver the next snapshot until this mapping has been fully consumed.
     */
    override suspend fun emit(value: Preferences) {
        val preferences = value
        // Keys are typed, so each default must match the key's value type. Worked example: a store
        // holding only TTS_SPEED = 1.5f yields ttsSpeed 1.5f, contextWindow 20, maxTokens 2048,
        // quietHoursStart 22 and quietHoursEnd 7. For the enum fields a missing key sends the
        // default name ("GENERAL", "BEGINNER", "SYSTEM") into fromString rather than null.
        val settings = AppSettings(
            // Voice
            ttsEnabled = preferences[PreferencesManager.Keys.TTS_ENABLED] ?: true,
            voiceSensitivity = preferences[PreferencesManager.Keys.VOICE_SENSITIVITY] ?: 0.5f,
            ttsSpeed = preferences[PreferencesManager.Keys.TTS_SPEED] ?: 1.0f,
            ttsVoice = preferences[PreferencesManager.Keys.TTS_VOICE] ?: "default",
            autoPlayTts = preferences[PreferencesManager.Keys.AUTO_PLAY_TTS] ?: true,
            voiceActivation = preferences[PreferencesManager.Keys.VOICE_ACTIVATION] ?: false,
            wakeWord = preferences[PreferencesManager.Keys.WAKE_WORD] ?: "Pars",

            // AI
            selectedModel = preferences[PreferencesManager.Keys.SELECTED_MODEL] ?: "llama3.2",
            aiMode = AIMode.fromString(preferences[PreferencesManager.Keys.AI_MODE] ?: "GENERAL"),
            temperature = preferences[PreferencesManager.Keys.TEMPERATURE] ?: 0.7f,
            maxTokens = preferences[PreferencesManager.Keys.MAX_TOKENS] ?: 2048,
            streamingEnabled = preferences[PreferencesManager.Keys.STREAMING_ENABLED] ?: true,

            // Memory
            memoryEnabled = preferences[PreferencesManager.Keys.MEMORY_ENABLED] ?: true,
            crossChatMemory = preferences[PreferencesManager.Keys.CROSS_CHAT_MEMORY] ?: false,
            contextWindow = preferences[PreferencesManager.Keys.CONTEXT_WINDOW] ?: 20,
            autoSummarize = preferences[PreferencesManager.Keys.AUTO_SUMMARIZE] ?: true,
            memorySources = preferences[PreferencesManager.Keys.MEMORY_SOURCES] ?: emptySet(),

            // Language Learning
            language = preferences[PreferencesManager.Keys.LANGUAGE] ?: "en",
            uiLanguage = preferences[PreferencesManager.Keys.UI_LANGUAGE] ?: "en",
            learningLanguage = preferences[PreferencesManager.Keys.LEARNING_LANGUAGE] ?: "",
            nativeLanguage = preferences[PreferencesManager.Keys.NATIVE_LANGUAGE] ?: "en",
            languageLevel = LanguageLevel.fromString(
                preferences[PreferencesManager.Keys.LANGUAGE_LEVEL] ?: "BEGINNER"
            ),
            dailyGoal = preferences[PreferencesManager.Keys.DAILY_GOAL] ?: 10,
            currentStreak = preferences[PreferencesManager.Keys.CURRENT_STREAK] ?: 0,
            totalXP = preferences[PreferencesManager.Keys.TOTAL_XP] ?: 0,
            lessonsCompleted = preferences[PreferencesManager.Keys.LESSONS_COMPLETED] ?: 0,
            voicePractice = preferences[PreferencesManager.Keys.VOICE_PRACTICE] ?: true,
            pronunciationFeedback = preferences[PreferencesManager.Keys.PRONUNCIATION_FEEDBACK] ?: true,

            // Notifications
            notificationsEnabled = preferences[PreferencesManager.Keys.NOTIFICATIONS_ENABLED] ?: true,
            generalNotifications = preferences[PreferencesManager.Keys.GENERAL_NOTIFICATIONS] ?: true,
            medicalAlerts = preferences[PreferencesManager.Keys.MEDICAL_ALERTS] ?: true,
            reminders = preferences[PreferencesManager.Keys.REMINDERS] ?: true,
            streakReminders = preferences[PreferencesManager.Keys.STREAK_REMINDERS] ?: true,
            notificationSound = preferences[PreferencesManager.Keys.NOTIFICATION_SOUND] ?: true,
            notificationVibration = preferences[PreferencesManager.Keys.NOTIFICATION_VIBRATION] ?: true,
            notificationBadge = preferences[PreferencesManager.Keys.NOTIFICATION_BADGE] ?: true,
            quietHoursEnabled = preferences[PreferencesManager.Keys.QUIET_HOURS_ENABLED] ?: false,
            quietHoursStart = preferences[PreferencesManager.Keys.QUIET_HOURS_START] ?: 22,
            quietHoursEnd = preferences[PreferencesManager.Keys.QUIET_HOURS_END] ?: 7,

            // Appearance
            theme = Theme.fromString(preferences[PreferencesManager.Keys.THEME] ?: "SYSTEM"),
            dynamicColors = preferences[PreferencesManager.Keys.DYNAMIC_COLORS] ?: false,
            animationsEnabled = preferences[PreferencesManager.Keys.ANIMATIONS_ENABLED] ?: true,
            hapticEnabled = preferences[PreferencesManager.Keys.HAPTIC_ENABLED] ?: true,
            compactMode = preferences[PreferencesManager.Keys.COMPACT_MODE] ?: false,
            fontSize = preferences[PreferencesManager.Keys.FONT_SIZE] ?: 1.0f,

            // Privacy
            syncEnabled = preferences[PreferencesManager.Keys.SYNC_ENABLED] ?: false,
            analyticsEnabled = preferences[PreferencesManager.Keys.ANALYTICS_ENABLED] ?: false,
            localProcessing = preferences[PreferencesManager.Keys.LOCAL_PROCESSING] ?: true,
            autoBackup = preferences[PreferencesManager.Keys.AUTO_BACKUP] ?: true
        )
        // Emitted only after the whole object is built, so downstream never sees a partly filled
        // settings value. An exception thrown downstream propagates back up through the source
        // flow's collect.
        collector.emit(settings)
    }
}
