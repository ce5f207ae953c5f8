/*
 * Launches MainActivity against the servers StubServers starts, signs in through an OAuth
 * redirect, opens the PMail tab, and checks mail on the GreenMail server. The @Before empties
 * every mailbox, so receivedMessages counts only the current test's mail. openMail() must run
 * first in each test. It reads the state from the login intent, delivers a callback carrying that
 * state, and waits until the empty inbox is shown. The first test attaches a document through a
 * GET_CONTENT result and checks the delivered MIME parts. The second pulls the inbox to sync, then
 * opens the message by deep link.
 */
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
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.icegreen.greenmail.util.GreenMailUtil
import com.icegreen.greenmail.util.ServerSetup
import com.torsario.parsai.ComposeDialogs
import com.torsario.parsai.MainActivity
import com.torsario.parsai.ai.waitUntil
import com.torsario.parsai.auth.AuthViewModel
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.stubs.mailServer
import java.io.ByteArrayInputStream
import javax.mail.Message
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

/** PMail in the app, signed in as a provider: a picked document goes out as an attachment, with a copy to Cc; a pull on the inbox syncs server mail, which opens by its link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
class PMailScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dialogs = ComposeDialogs()

    /**
     * The application context whose content resolver serves the picked document.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun servers() {
        StubServers.start()
        com.torsario.parsai.auth.AndroidKeyStoreStandIn.install()
        // Without the purge, mail from an earlier test would inflate the counts below.
        mailServer.purgeEmailFromAllMailboxes()
    }

    /**
     * Matches by substring and only reports whether any node matched, so it never fails on
     * multiple matches.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun openMail(scenario: ActivityScenario<MainActivity>) {
        var page: Uri? = null
        // The login intent's URI carries the state the callback must echo back.
        scenario.onActivity { page = ViewModelProvider(it)[AuthViewModel::class.java].getLoginIntent().data }
        // The callback repeats that state, so the auth view model treats it as the answer to its
        // own request.
        val back = Uri.parse("com.torsario.parsai://oauth/callback?code=alice:provider&state=${page!!.getQueryParameter("state")}")
        scenario.onActivity { getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, back)) }
        // The PMail tab is a selectable node; the wait lasts until sign-in has finished and the
        // tab exists.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("PMail") and isSelectable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("PMail") and isSelectable()).onFirst().performClick()
        // After the purge, the inbox must first show as empty.
        compose.waitUntil(10_000) { shown("No messages in Inbox") }
    }

    @Test
    fun aPickedDocumentIsSentAsAnAttachmentWithACopyToCc() {
        val document = Uri.parse("content://com.android.providers.downloads.documents/document/labs.txt")
        // Registers this content URI so the app's read of it returns these bytes.
        shadowOf(app.contentResolver).registerInputStream(document, ByteArrayInputStream("K 6.1".toByteArray()))
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            openMail(scenario)
            compose.onNodeWithContentDescription("Compose").performClick()
            compose.waitUntil(5_000) { shown("New Message") }
            // Types the recipient into the first editable field, then sends its IME action.
            compose.onAllNodes(hasSetTextAction())[0].apply { performTextInput("dr.lee@clinic.example"); performImeAction() }
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("Potassium")
            compose.onNodeWithContentDescription("Show CC/BCC").performClick()
            // Once CC/BCC is shown, the second editable field is CC; before that, it was the
            // subject.
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("nurse.kim@clinic.example")
            compose.onNodeWithContentDescription("Attach file").performClick()
            scenario.onActivity { a ->
                val pick = shadowOf(a).nextStartedActivityForResult
                assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
                shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(document))
            }
            // The attachment chip shows the document's name once it has been read.
            compose.waitUntil(5_000) { shown("labs.txt") }
            compose.onNodeWithText("Send").performClick()
            // GreenMail stores one copy per recipient, so the To and Cc addresses give two
            // messages.
            compose.waitUntil(15_000) { mailServer.receivedMessages.size == 2 }
            assertEquals("nurse.kim@clinic.example", mailServer.receivedMessages[0].getRecipients(Message.RecipientType.CC).single().toString())
            // Part 0 is expected to be the text body and part 1 the attachment.
            val attachment = (mailServer.receivedMessages[0].content as MimeMultipart).getBodyPart(1)
            assertEquals("labs.txt", attachment.fileName)
            assertEquals("K 6.1", attachment.inputStream.readBytes().decodeToString())
        }
    }

    @Test
    fun aPullSyncsServerMailWhichOpensByItsLink() {
        // Puts a message in the provider's mailbox over SMTP on localhost port 587 before the app
        // starts.
        GreenMailUtil.sendTextEmail("provider@mail.example", "lab@clinic.example", "Troponin", "Repeat at 6 h",
            ServerSetup(587, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            openMail(scenario)
            // A pull on the empty inbox syncs it (again until the account has connected); the spinner keeps
            // Compose busy meanwhile, so the wait runs the main looper and reads the view model.
            lateinit var model: PMailViewModel
            scenario.onActivity { model = ViewModelProvider(it)[PMailViewModel::class.java] }
            waitUntil(20_000) {
                model.uiState.value.messages.any { it.subject == "Troponin" }.also {
                    // A new pull is started only while no refresh runs, and the swipe goes 800 px
                    // down from the top of the empty-inbox text.
                    if (!it && !model.uiState.value.isRefreshing) compose.onNodeWithText("No messages in Inbox").performTouchInput { swipeDown(startY = top, endY = top + 800f) }
                }
            }
            val user = mailServer.managers.userManager.getUserByEmail("provider@mail.example")
            // The last uid in the inbox is the message just sent.
            val uid = mailServer.managers.imapHostManager.getInbox(user).messageUids.last()
            // The deep link names the folder and the uid.
            scenario.onActivity { getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse("com.torsario.parsai://app/mail/INBOX/$uid"))) }
            // The message body and the Reply all action together show that the detail view opened.
            compose.waitUntil(10_000) { shown("Repeat at 6 h") && shown("Reply all") }
        }
    }
}
