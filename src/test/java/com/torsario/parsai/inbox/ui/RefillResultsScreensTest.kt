package com.torsario.parsai.inbox.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.torsario.parsai.inbox.InboxViewModel
import com.torsario.parsai.inbox.MessageStatus
import com.torsario.parsai.inbox.MockInboxData
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The refill and results inbox screens with the repository the Hilt code gives the view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class RefillResultsScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val repository = MockInboxData()
    private val vm = InboxViewModel(repository)

    private fun status(id: String) = repository.messages.value.single { it.messageId == id }.status

    /** Runs the main looper until the condition holds (repository work runs on Dispatchers.IO). */
    private fun until(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached: ${vm.uiState.value}")
    }

    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
        until { vm.uiState.value.messages.size == 6 }
    }

    @Test
    fun refillDeniedOnlyWithReason() {
        show { RefillInboxScreen(vm) }
        compose.onNodeWithText("Deny").performClick()
        val deny = compose.onNode(hasText("Deny") and hasAnyAncestor(isDialog()))
        deny.assertIsNotEnabled()
        compose.onNodeWithText("Too early for refill").performClick()
        deny.performClick()
        until { status("msg3") == MessageStatus.COMPLETED }
    }

    @Test
    fun resultsBatchSignedAndQuickReviewed() {
        show { ResultsInboxScreen(vm) }
        compose.onNodeWithContentDescription("Quick Review").performClick()
        compose.onNode(hasText("Sign") and hasAnyAncestor(isDialog())).performClick()
        until { status("msg2") == MessageStatus.COMPLETED }
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.onNodeWithText("Sign Selected").performClick()
        until { status("msg5") == MessageStatus.COMPLETED }
    }
}
