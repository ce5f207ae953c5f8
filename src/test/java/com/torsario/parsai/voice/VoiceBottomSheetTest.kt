/*
 * Shows VoiceBottomSheetHost with a hand-built VoiceViewModel and feeds spoken phrases through
 * Robolectric's ShadowSpeechRecognizer, recording every VoiceIntent the sheet passes to onCommand.
 * The sheet is switched to wake-word mode and set listening before the recognizer is fetched,
 * since only then does one exist. Phrases arrive one at a time with waitForIdle between them, so
 * the recorded commands follow the spoken order. A scribe session started from the sheet's own
 * button is then stopped by voice, and a phrase that matches no command is shown but not passed
 * on.
 */
package com.torsario.parsai.voice

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.audio.AudioPlayerService
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.ui.components.VoiceBottomSheetHost
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * The voice bottom sheet as the chat screen shows it: a spoken stop of the sheet's own scribe session
 * is carried out by the view model, the other commands go to the screen that acts on them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class VoiceBottomSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A val here, read once when the test instance is built.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun spokenCommandsReachThePartThatActsOnThem() {
        // The servers and a permitted recognition service are set up before the view model is
        // built.
        StubServers.start()
        installSpeechRecognizer(context)
        val client = OkHttpClient()
        // One OkHttpClient is shared by the repository and the live voice client; VoiceService is
        // initialized before use.
        val vm = VoiceViewModel(context, VoiceRepository(context, client), VoiceService(context).apply { initialize() }, LiveVoiceClient(client), AudioPlayerService(context))
        // Every intent the sheet forwards is appended here in order.
        val commands = mutableListOf<VoiceIntent>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            VoiceBottomSheetHost(onCommand = { commands += it }, onDismiss = {}, viewModel = vm)
        }
        // Waits for the sheet's title, so the buttons below exist before they are clicked.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Voice Assistant").fetchSemanticsNodes().isNotEmpty() }
        // On-device recognition with the wake word
        compose.onNodeWithText("Wake Word").performClick()
        compose.onNodeWithContentDescription("Start listening").performClick()
        compose.waitForIdle()
        // Fetched only after Start listening, when the sheet has created its recognizer.
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        fun say(text: String) {
            recognizer.triggerOnResults(recognitionResults(text))
            compose.waitForIdle()
        }

        // Four phrases, each matching one command kind, are forwarded in the order spoken.
        say("start scribe progress note")
        say("search patient smith")
        say("schedule appointment tomorrow at nine")
        say("hey pars what is the dose")
        // The sheet's SCRIBE button runs the voice server's session; a spoken stop ends it and hands the save on.
        compose.onNodeWithText("SCRIBE").performClick()
        // The session comes from the voice server and must exist before the spoken stop can end
        // it.
        compose.waitUntil(10_000) { vm.uiState.value.scribeSession != null }
        say("stop scribe and save")
        // Five commands: the four spoken ones plus the save handed on after the stop.
        compose.waitUntil(10_000) { commands.size == 5 }
        assertEquals(
            listOf(StartScribe("progress"), SearchPatient("smith"), ScheduleAppointment("tomorrow at nine"), AskParsAI("what is the dose"), SaveCommand(true)),
            commands
        )
        // The view model has ended its own scribe session.
        assertEquals(null, vm.uiState.value.scribeSession)
        say("open the window")
        // A phrase that is no command is shown as text, and the count stays at five.
        compose.onNodeWithText("open the window").assertExists()
        assertEquals(5, commands.size)
    }
}
