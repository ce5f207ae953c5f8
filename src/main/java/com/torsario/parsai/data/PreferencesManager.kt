/*
 * Persists user settings in a Preferences DataStore and exposes them as a stream of AppSettings.
 * Hilt supplies one shared instance built from the application context. Each setter writes through
 * dataStore.edit, which applies the change as one serialized transaction and suspends until it is
 * stored. Reading happens through settingsFlow, which wraps the DataStore's data flow, so
 * collectors see the values again after each edit. Keys holds the typed keys that both the setters
 * and the read side depend on.
 */
package com.torsario.parsai.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One instance serves the whole app, so every caller writes through the same dataStore field.
 */
@Singleton
class PreferencesManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Taken once from the application context and shared by every setter and by settingsFlow.
     */
    private val dataStore: DataStore<Preferences> = context.dataStore

    /**
     * The string passed to each factory is the name the value is stored under. Renaming one leaves
     * the old stored value unread. Every key has a distinct name and a fixed type, and the setter
     * for it must write a value of that type.
     */
    object Keys {
        // Voice Settings
        val TTS_ENABLED = booleanPreferencesKey("tts_enabled")
        val TTS_SPEED = floatPreferencesKey("tts_speed")
        val TTS_VOICE = stringPreferencesKey("tts_voice")
        val AUTO_PLAY_TTS = booleanPreferencesKey("auto_play_tts")
        val VOICE_ACTIVATION = booleanPreferencesKey("voice_activation")
        val WAKE_WORD = stringPreferencesKey("wake_word")
        val VOICE_SENSITIVITY = floatPreferencesKey("voice_sensitivity")

        // AI Settings
        val SELECTED_MODEL = stringPreferencesKey("selected_model")
        val AI_MODE = stringPreferencesKey("ai_mode")
        val TEMPERATURE = floatPreferencesKey("temperature")
        val MAX_TOKENS = intPreferencesKey("max_tokens")
        val STREAMING_ENABLED = booleanPreferencesKey("streaming_enabled")

        // Memory Settings
        val MEMORY_ENABLED = booleanPreferencesKey("memory_enabled")
        val CROSS_CHAT_MEMORY = booleanPreferencesKey("cross_chat_memory")
        val CONTEXT_WINDOW = intPreferencesKey("context_window")
        val AUTO_SUMMARIZE = booleanPreferencesKey("auto_summarize")
        val MEMORY_SOURCES = stringSetPreferencesKey("memory_sources")

        // Language Settings
        val LANGUAGE = stringPreferencesKey("language")
        val UI_LANGUAGE = stringPreferencesKey("ui_language")
        val LEARNING_LANGUAGE = stringPreferencesKey("learning_language")
        val NATIVE_LANGUAGE = stringPreferencesKey("native_language")
        val LANGUAGE_LEVEL = stringPreferencesKey("language_level")

        // Learning Settings
        val DAILY_GOAL = intPreferencesKey("daily_goal")
        val CURRENT_STREAK = intPreferencesKey("current_streak")
        val TOTAL_XP = intPreferencesKey("total_xp")
        val LESSONS_COMPLETED = intPreferencesKey("lessons_completed")
        val VOICE_PRACTICE = booleanPreferencesKey("voice_practice")
        val PRONUNCIATION_FEEDBACK = booleanPreferencesKey("pronunciation_feedback")

        // Notification Settings
        val NOTIFICATIONS_ENABLED = booleanPreferencesKey("notifications_enabled")
        val GENERAL_NOTIFICATIONS = booleanPreferencesKey("general_notifications")
        val MEDICAL_ALERTS = booleanPreferencesKey("medical_alerts")
        val REMINDERS = booleanPreferencesKey("reminders")
        val STREAK_REMINDERS = booleanPreferencesKey("streak_reminders")
        val NOTIFICATION_SOUND = booleanPreferencesKey("notification_sound")
        val NOTIFICATION_VIBRATION = booleanPreferencesKey("notification_vibration")
        val NOTIFICATION_BADGE = booleanPreferencesKey("notification_badge")
        val QUIET_HOURS_ENABLED = booleanPreferencesKey("quiet_hours_enabled")
        val QUIET_HOURS_START = intPreferencesKey("quiet_hours_start")
        val QUIET_HOURS_END = intPreferencesKey("quiet_hours_end")

        // Theme Settings
        val THEME = stringPreferencesKey("theme")
        val DYNAMIC_COLORS = booleanPreferencesKey("dynamic_colors")
        val ANIMATIONS_ENABLED = booleanPreferencesKey("animations_enabled")
        val HAPTIC_ENABLED = booleanPreferencesKey("haptic_enabled")
        val COMPACT_MODE = booleanPreferencesKey("compact_mode")
        val FONT_SIZE = floatPreferencesKey("font_size")

        // Privacy & Data Settings
        val SYNC_ENABLED = booleanPreferencesKey("sync_enabled")
        val ANALYTICS_ENABLED = booleanPreferencesKey("analytics_enabled")
        val LOCAL_PROCESSING = booleanPreferencesKey("local_processing")
        val AUTO_BACKUP = booleanPreferencesKey("auto_backup")
    }

    /**
     * Built once, when the manager is constructed. PreferencesSettingsFlow does all mapping from
     * raw preferences into AppSettings, so a new key shows up in AppSettings only if that mapping
     * reads it.
     */
    val settingsFlow: Flow<AppSettings> = PreferencesSettingsFlow(dataStore.data)

    // Voice Settings
    suspend fun setTtsEnabled(enabled: Boolean) {
        // This is the pattern most setters follow. The setter overwrites a single key and leaves
        // the others untouched. If the write fails, the exception is thrown from edit to the
        // caller.
        dataStore.edit { it[Keys.TTS_ENABLED] = enabled }
    }

    suspend fun setTtsSpeed(speed: Float) {
        // The write is delegated to preferencesManagerSetTtsSpeed2, which gets the mutable
        // preferences of this transaction together with the speed. The speed is passed along
        // unchecked.
        dataStore.edit { preferencesManagerSetTtsSpeed2(it, speed) }
    }

    suspend fun setTtsVoice(voice: String) {
        dataStore.edit { it[Keys.TTS_VOICE] = voice }
    }

    suspend fun setAutoPlayTts(enabled: Boolean) {
        dataStore.edit { it[Keys.AUTO_PLAY_TTS] = enabled }
    }

    suspend fun setVoiceActivation(enabled: Boolean) {
        dataStore.edit { it[Keys.VOICE_ACTIVATION] = enabled }
    }

    suspend fun setWakeWord(word: String) {
        dataStore.edit { it[Keys.WAKE_WORD] = word }
    }

    suspend fun setVoiceSensitivity(sensitivity: Float) {
        // This follows the same delegation shape as setTtsSpeed, with the sensitivity passed on
        // unchecked.
        dataStore.edit { preferencesManagerSetVoiceSensitivity2(it, sensitivity) }
    }

    // AI Settings
    suspend fun setSelectedModel(model: String) {
        dataStore.edit { it[Keys.SELECTED_MODEL] = model }
    }

    /**
     * Stores the enum name, which reading back maps through AIMode.fromString.
     */
    suspend fun setAIMode(mode: AIMode) {
        dataStore.edit { it[Keys.AI_MODE] = mode.name }
    }

    suspend fun setTemperature(temp: Float) {
        // The SetTemperatureEdit instance is itself the edit transform. It must be usable where a
        // lambda over the mutable preferences is expected.
        dataStore.edit(SetTemperatureEdit(temp))
    }

    suspend fun setMaxTokens(tokens: Int) {
        // No range check is applied here, so zero or a negative count is stored exactly as given.
        dataStore.edit { it[Keys.MAX_TOKENS] = tokens }
    }

    suspend fun setStreamingEnabled(enabled: Boolean) {
        dataStore.edit { it[Keys.STREAMING_ENABLED] = enabled }
    }

    // Memory Settings
    suspend fun setMemoryEnabled(enabled: Boolean) {
        dataStore.edit { it[Keys.MEMORY_ENABLED] = enabled }
    }

    suspend fun setCrossChatMemory(enabled: Boolean) {
        dataStore.edit { it[Keys.CROSS_CHAT_MEMORY] = enabled }
    }

    suspend fun setContextWindow(size: Int) {
        // Like the other Int setters, this stores any value, including zero or negative sizes.
        dataStore.edit { it[Keys.CONTEXT_WINDOW] = size }
    }

    suspend fun setAutoSummarize(enabled: Boolean) {
        dataStore.edit { it[Keys.AUTO_SUMMARIZE] = enabled }
    }

    suspend fun setMemorySources(sources: Set<String>) {
        // The whole stored set is replaced, not merged. To add one source, a caller must pass the
        // existing sources plus the new one.
        dataStore.edit { it[Keys.MEMORY_SOURCES] = sources }
    }

    // Language Settings
    suspend fun setLanguage(language: String) {
        dataStore.edit { it[Keys.LANGUAGE] = language }
    }

    suspend fun setUiLanguage(language: String) {
        dataStore.edit { it[Keys.UI_LANGUAGE] = language }
    }

    suspend fun setLearningLanguage(language: String) {
        dataStore.edit { it[Keys.LEARNING_LANGUAGE] = language }
    }

    suspend fun setNativeLanguage(language: String) {
        dataStore.edit { it[Keys.NATIVE_LANGUAGE] = language }
    }

    /**
     * Persists the level's name as a string; the stored text must stay in step with LanguageLevel
     * names for the read side to recover it.
     */
    suspend fun setLanguageLevel(level: LanguageLevel) {
        dataStore.edit { it[Keys.LANGUAGE_LEVEL] = level.name }
    }

    // Learning Settings
    suspend fun setDailyGoal(goal: Int) {
        dataStore.edit { it[Keys.DAILY_GOAL] = goal }
    }

    suspend fun updateStreak(streak: Int) {
        // The value is overwritten, not incremented, so the caller must compute the new streak
        // itself.
        dataStore.edit { it[Keys.CURRENT_STREAK] = streak }
    }

    suspend fun addXP(xp: Int) {
        dataStore.edit {
            // The read and the write happen inside the same transaction, so two addXP calls cannot
            // both read the same old total. A missing key counts as 0. For example, with no stored
            // total, addXP(50) stores 50, and a later addXP(25) stores 75. A negative xp lowers
            // the total. Int addition wraps past Int.MAX_VALUE.
            val current = it[Keys.TOTAL_XP] ?: 0
            it[Keys.TOTAL_XP] = current + xp
        }
    }

    suspend fun incrementLessonsCompleted() {
        dataStore.edit {
            // This uses the same in-transaction read as addXP. With no stored count, the first
            // call stores 1 and the second stores 2.
            val current = it[Keys.LESSONS_COMPLETED] ?: 0
            it[Keys.LESSONS_COMPLETED] = current + 1
        }
    }

    suspend fun setVoicePractice(enabled: Boolean) {
        dataStore.edit { it[Keys.VOICE_PRACTICE] = enabled }
    }

    suspend fun setPronunciationFeedback(enabled: Boolean) {
        dataStore.edit { it[Keys.PRONUNCIATION_FEEDBACK] = enabled }
    }

    // Notification Settings
    suspend fun setNotificationsEnabled(enabled: Boolean) {
        dataStore.edit { it[Keys.NOTIFICATIONS_ENABLED] = enabled }
    }

    suspend fun setGeneralNotifications(enabled: Boolean) {
        dataStore.edit { it[Keys.GENERAL_NOTIFICATIONS] = enabled }
    }

    suspend fun setMedicalAlerts(enabled: Boolean) {
        dataStore.edit { it[Keys.MEDICAL_ALERTS] = enabled }
    }

    suspend fun setReminders(enabled: Boolean) {
        dataStore.edit { it[Keys.REMINDERS] = enabled }
    }

    suspend fun setStreakReminders(enabled: Boolean) {
        dataStore.edit { it[Keys.STREAK_REMINDERS] = enabled }
    }

    suspend fun setNotificationSound(enabled: Boolean) {
        dataStore.edit { it[Keys.NOTIFICATION_SOUND] = enabled }
    }

    suspend fun setNotificationVibration(enabled: Boolean) {
        dataStore.edit { it[Keys.NOTIFICATION_VIBRATION] = enabled }
    }

    suspend fun setNotificationBadge(enabled: Boolean) {
        dataStore.edit { it[Keys.NOTIFICATION_BADGE] = enabled }
    }

    suspend fun setQuietHoursEnabled(enabled: Boolean) {
        dataStore.edit { it[Keys.QUIET_HOURS_ENABLED] = enabled }
    }

    suspend fun setQuietHoursStart(hour: Int) {
        // The hour is stored as given, with no 0 to 23 check. No ordering against the end is
        // enforced either, so a start of 22 with an end of 7 is stored as is.
        dataStore.edit { it[Keys.QUIET_HOURS_START] = hour }
    }

    suspend fun setQuietHoursEnd(hour: Int) {
        // This pairs with setQuietHoursStart under the same rules, and it writes only the end
        // hour.
        dataStore.edit { it[Keys.QUIET_HOURS_END] = hour }
    }

    // Theme Settings
    suspend fun setTheme(theme: Theme) {
        // The enum's name is stored in the same THEME key as the String overload.
        dataStore.edit { it[Keys.THEME] = theme.name }
    }

    suspend fun setTheme(theme: String) {
        // The text is written verbatim with no check. It can therefore hold a value that matches
        // no Theme name, and it overwrites whatever the enum overload stored.
        dataStore.edit { it[Keys.THEME] = theme }
    }

    suspend fun setDynamicColors(enabled: Boolean) {
        dataStore.edit { it[Keys.DYNAMIC_COLORS] = enabled }
    }

    suspend fun setAnimationsEnabled(enabled: Boolean) {
        dataStore.edit { it[Keys.ANIMATIONS_ENABLED] = enabled }
    }

    suspend fun setHapticEnabled(enabled: Boolean) {
        dataStore.edit { it[Keys.HAPTIC_ENABLED] = enabled }
    }

    suspend fun setCompactMode(enabled: Boolean) {
        dataStore.edit { it[Keys.COMPACT_MODE] = enabled }
    }

    suspend fun setFontSize(size: Float) {
        // The size is stored as given; no bounds are applied here.
        dataStore.edit { it[Keys.FONT_SIZE] = size }
    }

    // Privacy & Data Settings
    suspend fun setSyncEnabled(enabled: Boolean) {
        dataStore.edit { it[Keys.SYNC_ENABLED] = enabled }
    }

    suspend fun setAnalyticsEnabled(enabled: Boolean) {
        dataStore.edit { it[Keys.ANALYTICS_ENABLED] = enabled }
    }

    suspend fun setLocalProcessing(enabled: Boolean) {
        dataStore.edit { it[Keys.LOCAL_PROCESSING] = enabled }
    }

    suspend fun setAutoBackup(enabled: Boolean) {
        dataStore.edit { it[Keys.AUTO_BACKUP] = enabled }
    }

    // Clear all preferences
    suspend fun clearPreferences() {
        // Every key is removed, counters included. The next addXP or incrementLessonsCompleted
        // therefore starts again from 0, and collectors of settingsFlow receive the emptied
        // preferences.
        dataStore.edit { it.clear() }
    }
}
