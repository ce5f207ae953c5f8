package com.torsario.parsai.inbox.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.torsario.parsai.inbox.InboxViewModel
import com.torsario.parsai.inbox.MockInboxData
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-basket list with the repository the Hilt code gives the view model (MockInboxData). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class InboxScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Runs the main looper until the condition holds (repository work runs on Dispatchers.IO). */
    private fun until(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    @Test
    fun listsMessagesAndFiltersByFolder() {
        val vm = InboxViewModel(MockInboxData())
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { InboxScreen(viewModel = vm) }
        until { vm.uiState.value.messages.size == 6 }
        compose.onNodeWithText("Question about medication").assertExists()
        compose.onNodeWithText("Results (2)").performClick()
        until { vm.uiState.value.messages.size == 2 }
        compose.onNodeWithText("CBC Results Available").assertExists()
        compose.onNodeWithText("Question about medication").assertDoesNotExist()
    }
}
