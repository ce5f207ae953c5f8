/*
 * Exposes the stored app settings to the UI as a StateFlow and sends each change back to
 * PreferencesManager. Reads come from settingsFlow, and writes run as separate coroutines on
 * viewModelScope. A write reaches the UI only when settingsFlow emits again, not through any local
 * state. Nothing here waits for one write to finish before the next one starts. The class also
 * holds fixed lists of models and languages, and one routine that deletes stored conversations
 * through ParsAIRepository.
 */
package com.torsario.parsai.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsario.parsai.data.AIMode
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.data.ParsAIRepository
import com.torsario.parsai.data.PreferencesManager
import com.torsario.parsai.data.Theme
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt builds this through the injected constructor, so both dependencies come from the dependency
 * graph and are never created here.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val preferencesManager: PreferencesManager,
    private val repository: ParsAIRepository
) : ViewModel() {

    /**
     * WhileSubscribed(5000) keeps reading settingsFlow for 5 seconds after the last collector
     * leaves, so a brief gap such as a screen rotation does not restart the upstream. Until the
     * first emission arrives, value is a default AppSettings(), so the UI can briefly show
     * defaults instead of the stored values.
     */
    val settings: StateFlow<AppSettings> = preferencesManager.settingsFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AppSettings())

    /**
     * The model catalogue is written in code rather than loaded from the repository or from
     * settings, so offering a new model means editing this list. Several entries share
     * AIMode.GENERAL or AIMode.EDUCATIONAL, so one mode can match more than one entry.
     */
    val availableModels = listOf(
        AIModelInfo("llama3.2", "Llama 3.2", "Fast, general-purpose model", AIMode.GENERAL),
        AIModelInfo("llama3.2:1b", "Llama 3.2 (1B)", "Lightweight, quick responses", AIMode.GENERAL),
        AIModelInfo("mistral", "Mistral", "Balanced performance", AIMode.GENERAL),
        AIModelInfo("codellama", "Code Llama", "Optimized for code", AIMode.CODING),
        AIModelInfo("meditron", "Meditron", "Medical domain specialist", AIMode.MEDICAL),
        AIModelInfo("phi3", "Phi-3", "Microsoft efficient model", AIMode.EDUCATIONAL),
        AIModelInfo("gemma2", "Gemma 2", "Google latest model", AIMode.GENERAL),
        AIModelInfo("qwen2.5", "Qwen 2.5", "Alibaba multilingual model", AIMode.EDUCATIONAL)
    )

    /**
     * Fifteen entries, each with a two-letter ISO 639-1 code, an English name and the name written
     * in that language. Nothing in this class checks that the language setters below receive one
     * of these codes.
     */
    val availableLanguages = listOf(
        LanguageInfo("en", "English", "English"),
        LanguageInfo("pl", "Polish", "Polski"),
        LanguageInfo("fa", "Persian", "فارسی"),
        LanguageInfo("fr", "French", "Français"),
        LanguageInfo("ru", "Russian", "Русский"),
        LanguageInfo("zh", "Chinese", "中文"),
        LanguageInfo("ja", "Japanese", "日本語"),
        LanguageInfo("de", "German", "Deutsch"),
        LanguageInfo("es", "Spanish", "Español"),
        LanguageInfo("it", "Italian", "Italiano"),
        LanguageInfo("ar", "Arabic", "العربية"),
        LanguageInfo("ko", "Korean", "한국어"),
        LanguageInfo("pt", "Portuguese", "Português"),
        LanguageInfo("tr", "Turkish", "Türkçe"),
        LanguageInfo("hi", "Hindi", "हिन्दी")
    )

    /**
     * This overload and the String overload below both forward to PreferencesManager. Kotlin picks
     * between them by the argument's static type, and the String form leaves any parsing of the
     * name to PreferencesManager.
     */
    fun setTheme(theme: Theme) {
        viewModelScope.launch {
            preferencesManager.setTheme(theme)
        }
    }

    fun setTheme(theme: String) {
        viewModelScope.launch {
            preferencesManager.setTheme(theme)
        }
    }

    /**
     * The amount is forwarded as given, so zero or negative values are not filtered here. Any
     * totalling happens inside PreferencesManager.
     */
    fun addXP(xp: Int) {
        viewModelScope.launch {
            preferencesManager.addXP(xp)
        }
    }

    /**
     * first() takes one snapshot of the list and then stops collecting. Conversations created
     * after that snapshot survive, and an empty snapshot deletes nothing. Deletes run one after
     * another in this coroutine, so an exception from one stops the loop and leaves the later ones
     * in place. Preferences are not touched.
     */
    fun clearAllHistory() {
        viewModelScope.launch {
            // Get all conversations and delete them
            val conversations = repository.getAllConversations().first()
            conversations.forEach { repository.deleteConversation(it.id) }
        }
    }

    /**
     * There is no argument, so the new count is worked out inside PreferencesManager from its
     * stored value, not from the settings snapshot held here.
     */
    fun incrementLessonsCompleted() {
        viewModelScope.launch {
            preferencesManager.incrementLessonsCompleted()
        }
    }

    /**
     * Only preferences are cleared, and stored conversations remain. The settings flow then shows
     * whatever settingsFlow emits after the clear.
     */
    fun resetAllSettings() {
        viewModelScope.launch {
            preferencesManager.clearPreferences()
        }
    }

    fun setAIMode(mode: com.torsario.parsai.data.AIMode) {
        viewModelScope.launch {
            preferencesManager.setAIMode(mode)
        }
    }

    /**
     * From here on, each setter launches one coroutine that passes its argument unchanged to the
     * matching PreferencesManager call. No range or format checks happen in this class.
     */
    fun setAnalyticsEnabled(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setAnalyticsEnabled(enabled) }
    }

    fun setAnimationsEnabled(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setAnimationsEnabled(enabled) }
    }

    fun setAutoBackup(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setAutoBackup(enabled) }
    }

    fun setAutoPlayTts(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setAutoPlayTts(enabled) }
    }

    fun setAutoSummarize(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setAutoSummarize(enabled) }
    }

    fun setCompactMode(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setCompactMode(enabled) }
    }

    /**
     * The size is not bounded here, so zero or negative values reach PreferencesManager as they
     * are.
     */
    fun setContextWindow(size: Int) {
        viewModelScope.launch { preferencesManager.setContextWindow(size) }
    }

    fun setCrossChatMemory(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setCrossChatMemory(enabled) }
    }

    fun setDailyGoal(goal: Int) {
        viewModelScope.launch { preferencesManager.setDailyGoal(goal) }
    }

    fun setDynamicColors(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setDynamicColors(enabled) }
    }

    fun setFontSize(size: Float) {
        viewModelScope.launch { preferencesManager.setFontSize(size) }
    }

    fun setGeneralNotifications(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setGeneralNotifications(enabled) }
    }

    fun setHapticEnabled(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setHapticEnabled(enabled) }
    }

    fun setLanguage(language: String) {
        viewModelScope.launch { preferencesManager.setLanguage(language) }
    }

    fun setLanguageLevel(level: com.torsario.parsai.data.LanguageLevel) {
        viewModelScope.launch { preferencesManager.setLanguageLevel(level) }
    }

    fun setLearningLanguage(language: String) {
        viewModelScope.launch { preferencesManager.setLearningLanguage(language) }
    }

    fun setLocalProcessing(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setLocalProcessing(enabled) }
    }

    fun setMaxTokens(tokens: Int) {
        viewModelScope.launch { preferencesManager.setMaxTokens(tokens) }
    }

    fun setMedicalAlerts(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setMedicalAlerts(enabled) }
    }

    fun setMemoryEnabled(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setMemoryEnabled(enabled) }
    }

    /**
     * The set is forwarded as it is, and an empty set is sent too rather than being treated as a
     * no-op.
     */
    fun setMemorySources(sources: Set<String>) {
        viewModelScope.launch { preferencesManager.setMemorySources(sources) }
    }

    fun setNativeLanguage(language: String) {
        viewModelScope.launch { preferencesManager.setNativeLanguage(language) }
    }

    fun setNotificationBadge(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setNotificationBadge(enabled) }
    }

    fun setNotificationSound(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setNotificationSound(enabled) }
    }

    fun setNotificationVibration(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setNotificationVibration(enabled) }
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setNotificationsEnabled(enabled) }
    }

    fun setPronunciationFeedback(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setPronunciationFeedback(enabled) }
    }

    fun setQuietHoursEnabled(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setQuietHoursEnabled(enabled) }
    }

    /**
     * The hour is not checked against 0 to 23 here, and it is never compared with the start hour
     * set by setQuietHoursStart.
     */
    fun setQuietHoursEnd(hour: Int) {
        viewModelScope.launch { preferencesManager.setQuietHoursEnd(hour) }
    }

    fun setQuietHoursStart(hour: Int) {
        viewModelScope.launch { preferencesManager.setQuietHoursStart(hour) }
    }

    fun setReminders(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setReminders(enabled) }
    }

    fun setSelectedModel(model: String) {
        viewModelScope.launch { preferencesManager.setSelectedModel(model) }
    }

    fun setStreakReminders(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setStreakReminders(enabled) }
    }

    fun setStreamingEnabled(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setStreamingEnabled(enabled) }
    }

    fun setSyncEnabled(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setSyncEnabled(enabled) }
    }

    /**
     * Temperature is not clamped here, and any bound applies only where the stored value is read.
     */
    fun setTemperature(temp: Float) {
        viewModelScope.launch { preferencesManager.setTemperature(temp) }
    }

    fun setTtsEnabled(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setTtsEnabled(enabled) }
    }

    fun setTtsSpeed(speed: Float) {
        viewModelScope.launch { preferencesManager.setTtsSpeed(speed) }
    }

    fun setTtsVoice(voice: String) {
        viewModelScope.launch { preferencesManager.setTtsVoice(voice) }
    }

    fun setUiLanguage(language: String) {
        viewModelScope.launch { preferencesManager.setUiLanguage(language) }
    }

    fun setVoiceActivation(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setVoiceActivation(enabled) }
    }

    fun setVoicePractice(enabled: Boolean) {
        viewModelScope.launch { preferencesManager.setVoicePractice(enabled) }
    }

    fun setVoiceSensitivity(sensitivity: Float) {
        viewModelScope.launch { preferencesManager.setVoiceSensitivity(sensitivity) }
    }

    fun setWakeWord(word: String) {
        viewModelScope.launch { preferencesManager.setWakeWord(word) }
    }

    /**
     * The streak value comes from the caller and is not calculated or compared with the stored
     * streak in this class.
     */
    fun updateStreak(streak: Int) {
        viewModelScope.launch { preferencesManager.updateStreak(streak) }
    }
}
