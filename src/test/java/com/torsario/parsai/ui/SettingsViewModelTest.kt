/*
 * Checks that SettingsViewModel writes each setting to DataStore through PreferencesManager,
 * clamps out-of-range values, restores defaults on reset, and clears chat history in the
 * repository. It also checks that voice settings pass on to a ChatViewModel's VoiceService. Tests
 * read the first value of settingsFlow and wait with idleUntil on the last value written before
 * checking the rest. View models put into the ViewModelStore are cleared after each test.
 */
package com.torsario.parsai.ui

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.data.AIMode
import com.torsario.parsai.data.PreferencesManager
import com.torsario.parsai.data.Theme
import com.torsario.parsai.shortcuts.ParsAIShortcutManager
import com.torsario.parsai.voice.VoiceService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings stored in DataStore through SettingsViewModel; reset and clear history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    /**
     * A getter that returns the running test's application each time.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Reads the current stored settings by taking the first emission of settingsFlow, blocking the
     * test thread.
     */
    private fun stored() = runBlocking { PreferencesManager(context).settingsFlow.first() }
    /**
     * Holds view models so that tearDown can clear them; only the voice test puts any in.
     */
    private val viewModels = ViewModelStore()

    /**
     * Clearing the store calls onCleared on each view model held in it.
     */
    @After
    fun tearDown() = viewModels.clear()

    @Test
    fun changesPersistAndResetRestoresDefaults() {
        val vm = SettingsViewModel(PreferencesManager(context), settingsTestRepository(context))
        vm.setTheme(Theme.DARK)
        vm.setAIMode(AIMode.MEDICAL)
        vm.setSelectedModel("meditron")
        vm.setMaxTokens(4096)
        vm.setMemoryEnabled(false)
        vm.setWakeWord("Hey Pars")
        vm.setLearningLanguage("es")
        vm.setQuietHoursEnabled(true)
        // Only the last write is awaited; the earlier values are then read as already stored,
        // which relies on the writes landing in call order.
        idleUntil { stored().quietHoursEnabled }
        val s = stored()
        assertEquals(Theme.DARK, s.theme)
        assertEquals(AIMode.MEDICAL, s.aiMode)
        assertEquals("meditron", s.selectedModel)
        assertEquals(4096, s.maxTokens)
        assertEquals(false, s.memoryEnabled)
        assertEquals("Hey Pars", s.wakeWord)
        assertEquals("es", s.learningLanguage)

        vm.resetAllSettings()
        // Reset turns quiet hours back off, sets the theme back to SYSTEM and max tokens back to
        // 2048.
        idleUntil { !stored().quietHoursEnabled }
        assertEquals(Theme.SYSTEM, stored().theme)
        assertEquals(2048, stored().maxTokens)
    }

    @Test
    fun temperatureAndSpeedAreClamped() {
        val vm = SettingsViewModel(PreferencesManager(context), settingsTestRepository(context))
        vm.setTemperature(3.5f)
        vm.setTtsSpeed(0.1f)
        // Temperature 3.5 is cut to the top of its range, 2, and TTS speed 0.1 is raised to the
        // bottom of its range, 0.5; the later write is awaited first.
        idleUntil { stored().ttsSpeed == 0.5f }
        assertEquals(2f, stored().temperature)
    }

    @Test
    fun voiceSettingsReachTheChatsVoiceService() {
        val voice = VoiceService(context)
        // The chat view model owns voice; keeping it in the store keeps it alive until tearDown
        // clears it.
        viewModels.put("chat", ChatViewModel(settingsTestRepository(context), voice, PreferencesManager(context), ParsAIShortcutManager(context)))
        // A second repository over a separate in-memory database: the link to the chat runs
        // through the shared DataStore settings, not through the repository.
        val vm = SettingsViewModel(PreferencesManager(context), settingsTestRepository(context))
        viewModels.put("settings", vm)
        vm.setTtsSpeed(3f)
        vm.setWakeWord("Hey Pars")
        vm.setVoiceActivation(true)
        // The wake word reaches VoiceService lowercased, and the speed 3 is clamped to a speech
        // rate of 2.
        idleUntil { voice.wakeWordEnabled && voice.wakeWord == "hey pars" }
        assertEquals(2f, voice.speechRate)
    }

    @Test
    fun clearHistoryDeletesEveryConversation() {
        val repository = settingsTestRepository(context)
        runBlocking {
            repository.createConversation("First")
            repository.createConversation("Second")
        }
        // clearAllHistory runs asynchronously, so the empty list is awaited.
        SettingsViewModel(PreferencesManager(context), repository).clearAllHistory()
        idleUntil { runBlocking { repository.getAllConversations().first().isEmpty() } }
    }
}
