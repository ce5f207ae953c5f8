package com.torsario.parsai.chat.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelStore
import com.torsario.parsai.ComposeDialogs
import com.torsario.parsai.auth.AuthUserInfo
import com.torsario.parsai.chat.ChatRepository
import com.torsario.parsai.chat.ChatViewModel
import com.torsario.parsai.chat.MessagePriority
import com.torsario.parsai.chat.PatientContext
import com.torsario.parsai.stubs.StubServers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The care-team room of a patient, opened by the screen for the signed-in member: a handoff goes to it and shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class CareTeamChatScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dialogs = ComposeDialogs()

    private val viewModels = ViewModelStore()

    @After
    fun clear() = viewModels.clear()

    private fun until(condition: () -> Boolean) {
        repeat(750) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    @Test
    fun handoffIsSentToThePatientsCareTeamRoom() {
        StubServers.start()
        val vm = ChatViewModel(ChatRepository()).also { viewModels.put("chat", it) }
        val nurse = AuthUserInfo("nurse-9", "nlin", "nlin@clinic.example", "Nurse", "Lin", listOf("nurse"), emptyList())
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CareTeamChatScreen(vm, onBackClick = {}, onPatientDetailsClick = {}, onAddMemberClick = {},
                user = nurse, teamPatient = PatientContext("p-1", "Jane Roe", "MRN-001"))
        }
        until { vm.messagesState.value.currentRoom?.patientContext?.mrn == "MRN-001" }
        compose.onNodeWithText("MRN-001", substring = true).assertExists()
        compose.onNodeWithContentDescription("Handoff").performClick()
        compose.onNodeWithText("Handoff Notes").performTextInput("Stable, recheck lactate at 6")
        compose.onNodeWithText("Send Handoff").performClick()
        until { vm.messagesState.value.messages.isNotEmpty() }
        val sent = vm.messagesState.value.messages.single()
        assertEquals("HANDOFF: Stable, recheck lactate at 6", sent.content)
        assertEquals(MessagePriority.HIGH, sent.priority)
        assertEquals("p-1", sent.patientContext?.patientId)
        compose.onNodeWithText("HANDOFF: Stable, recheck lactate at 6").assertExists()
    }
}
