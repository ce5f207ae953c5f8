package com.torsario.parsai.pmail

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.icegreen.greenmail.util.GreenMailUtil
import com.icegreen.greenmail.util.ServerSetup
import com.torsario.parsai.ComposeDialogs
import com.torsario.parsai.MainActivity
import com.torsario.parsai.auth.AuthViewModel
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.stubs.mailServer
import java.io.ByteArrayInputStream
import javax.mail.internet.MimeMultipart
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** PMail in the app, signed in as a provider: a picked document goes out as an attachment; server mail is synced and opened by its link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
class PMailScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dialogs = ComposeDialogs()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun servers() {
        StubServers.start()
        com.torsario.parsai.auth.AndroidKeyStoreStandIn.install()
        mailServer.purgeEmailFromAllMailboxes()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun openMail(scenario: ActivityScenario<MainActivity>) {
        var page: Uri? = null
        scenario.onActivity { page = ViewModelProvider(it)[AuthViewModel::class.java].getLoginIntent().data }
        val back = Uri.parse("com.torsario.parsai://oauth/callback?code=alice:provider&state=${page!!.getQueryParameter("state")}")
        scenario.onActivity { getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, back)) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("PMail") and isSelectable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("PMail") and isSelectable()).onFirst().performClick()
        compose.waitUntil(10_000) { shown("No messages in Inbox") }
    }

    @Test
    fun aPickedDocumentIsSentAsAnAttachment() {
        val document = Uri.parse("content://com.android.providers.downloads.documents/document/labs.txt")
        shadowOf(app.contentResolver).registerInputStream(document, ByteArrayInputStream("K 6.1".toByteArray()))
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            openMail(scenario)
            compose.onNodeWithContentDescription("Compose").performClick()
            compose.waitUntil(5_000) { shown("New Message") }
            compose.onAllNodes(hasSetTextAction())[0].apply { performTextInput("dr.lee@clinic.example"); performImeAction() }
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("Potassium")
            compose.onNodeWithContentDescription("Attach file").performClick()
            scenario.onActivity { a ->
                val pick = shadowOf(a).nextStartedActivityForResult
                assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
                shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(document))
            }
            compose.waitUntil(5_000) { shown("labs.txt") }
            compose.onNodeWithText("Send").performClick()
            compose.waitUntil(15_000) { mailServer.receivedMessages.size == 1 }
            val attachment = (mailServer.receivedMessages.single().content as MimeMultipart).getBodyPart(1)
            assertEquals("labs.txt", attachment.fileName)
            assertEquals("K 6.1", attachment.inputStream.readBytes().decodeToString())
        }
    }

    @Test
    fun serverMailIsSyncedAndOpenedByItsLink() {
        GreenMailUtil.sendTextEmail("provider@mail.example", "lab@clinic.example", "Troponin", "Repeat at 6 h",
            ServerSetup(587, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            openMail(scenario)
            // The list's pull-to-refresh calls refreshMessages (no pull gesture reaches it under Robolectric),
            // again until the account has connected.
            compose.waitUntil(15_000) {
                shown("Troponin").also { if (!it) scenario.onActivity { a -> ViewModelProvider(a)[PMailViewModel::class.java].refreshMessages() }; Thread.sleep(300) }
            }
            val user = mailServer.managers.userManager.getUserByEmail("provider@mail.example")
            val uid = mailServer.managers.imapHostManager.getInbox(user).messageUids.last()
            scenario.onActivity { getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse("com.torsario.parsai://app/mail/INBOX/$uid"))) }
            compose.waitUntil(10_000) { shown("Repeat at 6 h") && shown("Reply all") }
        }
    }
}
