package com.torsario.parsai.inbox.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import com.torsario.parsai.inbox.InboxViewModel
import com.torsario.parsai.inbox.MockInboxData
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Composing a new message with the repository the Hilt code gives the view model (MockInboxData). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class ComposeMessageScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val repository = MockInboxData()
    private val vm = InboxViewModel(repository)

    private fun show() = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        .setContent { ComposeMessageScreen(viewModel = vm) }

    @Test
    fun emptyMessageIsRefused() {
        show()
        compose.onNodeWithText("Subject").performTextInput("No body")
        compose.onNodeWithText("Send").assertIsNotEnabled()
    }
}
