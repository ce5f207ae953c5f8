/*
 * Launches MainActivity through ActivityScenario and checks the chat screen by its semantics. It
 * covers a streamed reply and its actions, the open_keyboard extra, the input layout during live
 * recording, the voice sheet's wake-word flow, and the two action intents that open sheets. Every
 * test first starts the stub servers and installs AndroidKeyStoreStandIn. online() and
 * installSpeechRecognizer are called only in the tests that need network or speech. The voice test
 * also reads the ChatViewModel from the activity's ViewModelProvider and waits on its state, not
 * only on the screen.
 */
package com.torsario.parsai.ui

import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.torsario.parsai.MainActivity
import com.torsario.parsai.stubs.StubServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The chat screen in the app: a streamed reply with its thinking, sources and actions (copy, share, regenerate); the voice mode
 * sheet; the keyboard action; live voice recording.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
// The reply test leaves its activity busy for any Compose test after it in the JVM, so it runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ChatScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun servers() {
        StubServers.start()
        com.torsario.parsai.auth.AndroidKeyStoreStandIn.install()
    }

    /** Robolectric's network has no validated internet, which the app reads as offline. */
    private fun online() {
        val connectivity = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Only the active network's capabilities change here; unlike ChatTestGraph.setOnline, no
        // registered callback is told, and each test calls this before launching the activity.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    /**
     * Matches by substring, so "You asked" is found inside a longer reply, and any number of
     * matches counts.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Runs GetTextLayoutResult on the single unmerged node with exactly this text and returns that
     * layout's line count; single() fails unless the action filled the list with exactly one
     * layout.
     */
    private fun lines(text: String): Int {
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNode(hasText(text), useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.single().lineCount
    }

    @Test
    fun replyShowsThinkingSourcesAndItsActions() {
        online()
        ActivityScenario.launch(MainActivity::class.java).let {
            // The first node that accepts text input is taken to be the message field.
            compose.onAllNodes(androidx.compose.ui.test.hasSetTextAction()).onFirst().performTextInput("Think about: why do vaccines work")
            compose.onNodeWithContentDescription("Send").performClick()
            // Done when the sources and the reply text show and no node is still described as
            // "Streaming reply", so the checks that follow see the finished message.
            compose.waitUntil(15_000) {
                shown("Sources") && shown("You asked") &&
                    compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("Streaming reply")).fetchSemanticsNodes().isEmpty()
            }
            assertTrue(shown("Thinking..."))
            compose.onNodeWithText("Sources").performClick()
            compose.waitUntil(5_000) { shown("Sources Used") && shown("vaccines reference") }
            compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("Copy message")).onFirst().performClick()
            val clipboard = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ClipboardManager::class.java)!!
            // The first Copy control is expected to belong to the reply, whose text contains "You
            // asked".
            assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("You asked"))
            compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("Share message")).onFirst().performClick()
            // Share goes out as a chooser intent, read off the application's shadow.
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity.action)
            // Regenerate asks the last question again: a second reply
            compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("Regenerate response")).onFirst().performClick()
            compose.waitUntil(15_000) { compose.onAllNodesWithText("You asked", substring = true).fetchSemanticsNodes().size == 2 }
        }
    }

    @Test
    fun keyboardActionFocusesTheInput() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).putExtra("open_keyboard", true)).let {
            // The open_keyboard extra alone, with no click, must leave a text field that is both
            // editable and focused.
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and isFocused()).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun liveVoiceRecordingKeepsTheInputAndItsStatusOnOneLine() {
        com.torsario.parsai.voice.installSpeechRecognizer(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch(MainActivity::class.java).let {
            compose.onNodeWithContentDescription("Start recording").performClick()
            com.torsario.parsai.ai.waitUntil { shown("Recording") }
            // At the 411dp width set in @Config, both the placeholder and the recording status
            // must lay out on one line.
            assertEquals(1, lines("Message PARS"))
            assertEquals(1, lines("Recording"))
        }
    }

    @Test
    fun phrasesTheVoiceSheetHearsReachTheChatThroughTheSheetAlone() {
        online()
        com.torsario.parsai.voice.installSpeechRecognizer(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            compose.onNodeWithContentDescription("Voice mode").performClick()
            compose.waitUntil(10_000) { shown("Voice Assistant") }
            lateinit var vm: ChatViewModel
            // The same ChatViewModel the screen uses, taken from the activity's ViewModelProvider.
            scenario.onActivity { vm = androidx.lifecycle.ViewModelProvider(it)[ChatViewModel::class.java] }
            compose.onNodeWithText("Wake Word").performClick()
            compose.onNodeWithContentDescription("Start listening").performClick()
            compose.waitForIdle()
            // A bare wake word asks nothing: no message is sent and the sheet stays up.
            com.torsario.parsai.voice.hear("Hey Pars")
            // A two-second wait that must time out: runCatching turns the timeout into a failure
            // result, showing that no conversation appeared.
            assertTrue(runCatching { com.torsario.parsai.ai.waitUntil(2_000) { vm.uiState.value.conversations.isNotEmpty() } }.isFailure)
            assertTrue(shown("Voice Assistant"))
            // The sheet's question is the only message the phrase sends.
            com.torsario.parsai.voice.hear("Hey Pars what is a fever")
            // Two messages with loading finished; index 0 is checked below to be the question with
            // the wake word removed.
            com.torsario.parsai.ai.waitUntil { vm.messages.value.size == 2 && !vm.uiState.value.isLoading }
            // Again a wait that must time out: the same phrase must produce neither a second
            // conversation nor an extra message.
            assertTrue(runCatching { com.torsario.parsai.ai.waitUntil(2_000) { vm.uiState.value.conversations.size > 1 || vm.messages.value.size > 2 } }.isFailure)
            assertEquals("what is a fever", vm.messages.value[0].content)
        }
    }

    @Test
    fun actionsForVoiceModeAndMedicalQueryOpenTheirSheets() {
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            scenario.onActivity { getInstrumentation().callActivityOnNewIntent(it, Intent("com.torsario.parsai.ACTION_VOICE_MODE")) }
            compose.waitUntil(10_000) { shown("Voice Assistant") }
            // The voice action must open only its own sheet, checked before the medical action is
            // sent.
            assertTrue(!shown("Clinical AI tools"))
            // callActivityOnNewIntent hands the action to the running activity as onNewIntent,
            // without relaunching it.
            scenario.onActivity { getInstrumentation().callActivityOnNewIntent(it, Intent("com.torsario.parsai.ACTION_MEDICAL_QUERY")) }
            compose.waitUntil(10_000) { shown("Clinical AI tools") }
        }
    }
}
