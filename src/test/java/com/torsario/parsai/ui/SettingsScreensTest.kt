/*
 * Renders the settings and language learning composables in a Robolectric ComponentActivity and
 * drives them through Compose semantics. show() sets the content; the test scrolls to a row by its
 * text, clicks through the dialogs, and then checks both the DataStore or repository state and
 * what the screen displays. View models are built by hand from PreferencesManager and an in-memory
 * repository from settingsTestRepository. The tall-screen qualifier and the scrolling keep the
 * target rows reachable before each click.
 */
package com.torsario.parsai.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.data.PreferencesManager
import com.torsario.parsai.data.Theme
import com.torsario.parsai.learning.LearningEngine
import com.torsario.parsai.ui.screens.LanguageLearningScreen
import com.torsario.parsai.ui.screens.LearningScreenState
import com.torsario.parsai.ui.screens.settingsScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings and language learning screens with the view models the Hilt code builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class SettingsScreensTest {
    /**
     * An empty rule: it starts no activity of its own and finds the content that show() sets on
     * the Robolectric-built activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter that returns the running test's application each time.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * setup() takes the activity through its create, start and resume steps before setContent, so
     * the composition attaches to a resumed activity.
     */
    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    }

    @Test
    fun themeChosenInTheDialogIsStoredAndShown() {
        // Starts from LIGHT so that a switch to DARK is a visible change.
        runBlocking { PreferencesManager(context).setTheme(Theme.LIGHT) }
        val vm = SettingsViewModel(PreferencesManager(context), settingsTestRepository(context))
        show { settingsScreen({}, {}, {}, vm) }
        // The settings list scrolls, so the row is brought into view before it is clicked.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Theme"))
        compose.onNodeWithText("Theme").performClick()
        // Dark here is the choice inside the theme dialog that the click above opened.
        compose.onNodeWithText("Dark").performClick()
        // Waits until the dialog's choice is written to DataStore.
        idleUntil { runBlocking { PreferencesManager(context).settingsFlow.first().theme } == Theme.DARK }
        // The screen itself must then show Dark as the current theme once it is scrolled into
        // view.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Dark"))
        compose.onNodeWithText("Dark").assertExists()
    }

    @Test
    fun clearHistoryAsksFirstThenDeletesConversations() {
        val repository = settingsTestRepository(context)
        // One conversation is stored first, so the cancel path has something to keep.
        runBlocking { repository.createConversation("First") }
        show { settingsScreen({}, {}, {}, SettingsViewModel(PreferencesManager(context), repository)) }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Clear Chat History"))
        compose.onNodeWithText("Clear Chat History").performClick()
        compose.onNodeWithText("Cancel").performClick()
        // waitForIdle lets any work from Cancel finish before the count, so a count of 1 shows
        // nothing was deleted.
        compose.waitForIdle()
        assertEquals(1, runBlocking { repository.getAllConversations().first().size })
        compose.onNodeWithText("Clear Chat History").performClick()
        // Only Confirm clears the history; the deletion is awaited in the repository.
        compose.onNodeWithText("Confirm").performClick()
        idleUntil { runBlocking { repository.getAllConversations().first().isEmpty() } }
    }

    @Test
    fun grammarLessonIsAnsweredAndScored() {
        val vm = LanguageLearningViewModel(settingsTestRepository(context), PreferencesManager(context), LearningEngine(context))
        show { LanguageLearningScreen(onNavigateBack = {}, viewModel = vm) }
        compose.onNodeWithText("Grammar I").performClick()
        idleUntil { vm.uiState.value.currentLesson != null }
        compose.onNodeWithText("an").performClick()
        // Choosing the right option marks it with a check mark in its label.
        compose.onNodeWithText("an ✓").assertExists()
        compose.onNodeWithText("Finish").performClick()
        idleUntil { vm.uiState.value.currentScreen == LearningScreenState.RESULTS }
        // One correct answer out of one earns 15 XP on the results screen.
        compose.onNodeWithText("1 of 1 correct").assertExists()
        compose.onNodeWithText("+15 XP").assertExists()
    }
}
