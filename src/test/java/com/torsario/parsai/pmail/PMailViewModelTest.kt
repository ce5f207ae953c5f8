/*
 * Exercises PMailViewModel end to end. Each test builds an in-memory Room PMailDatabase, a
 * PMailService and a PMailRepository that talk over IMAPS and SMTP to the GreenMail server from
 * StubServers. setUp empties every mailbox and waits for the service to connect before any test
 * runs. Outcomes are read both from GreenMail's received messages and from the view model's folder
 * listings, polled through await, which drains the main looper between tries. Some tests call the
 * repository or service directly to cover sending offline, fetching by id and deleting across
 * folders.
 */
package com.torsario.parsai.pmail

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.icegreen.greenmail.util.GreenMailUtil
import com.icegreen.greenmail.util.ServerSetup
import com.torsario.parsai.scribe.ScribeSession
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.stubs.mailServer
import java.io.File
import java.util.Date
import javax.mail.Flags
import javax.mail.internet.MimeMultipart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.lifecycle.ViewModelStore
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * PMail through PMailViewModel, its Room database and PMailRepository against the GreenMail stand-in
 * (IMAPS 993, SMTP 587), with the JDK's TLS provider on both ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PMailViewModelTest {
    private lateinit var db: PMailDatabase
    private lateinit var service: PMailService
    private lateinit var vm: PMailViewModel
    private val viewModels = ViewModelStore()

    @After
    fun clear() = viewModels.clear()

    @Before
    fun setUp() {
        StubServers.start()
        // Mail left over from earlier tests would break the exact counts asserted below.
        mailServer.purgeEmailFromAllMailboxes()
        // In-memory, so each test starts with empty tables.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PMailDatabase::class.java).build()
        service = PMailService()
        vm = PMailViewModel(db.mailMessageDao(), PMailRepository(service, db.pMailDao())).also { viewModels.put("mail", it) }
        // Tests start only once the service reports a connection.
        await { service.isConnected() }
    }

    private fun await(condition: () -> Boolean) {
        // A 15 s limit, polling every 20 ms.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // check throws IllegalStateException once the deadline has passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openFolder(folder: MailFolder, condition: (List<MailMessage>) -> Boolean) {
        vm.loadMessages(folder)
        // Checking currentFolder as well stops a listing of the previously shown folder from
        // meeting the condition.
        await { vm.uiState.value.currentFolder == folder && condition(vm.uiState.value.messages) }
    }

    @Test
    fun templateMessageGoesOutThroughSmtpAndLandsInSent() {
        vm.openComposeWithTemplate(MedicalTemplate.LAB_RESULTS)
        vm.updateRecipients(to = listOf("jane.roe@patients.example"), toNames = listOf("Jane Roe"), cc = listOf("nurse@clinic.example"))
        vm.updatePriority(MailPriority.HIGH)
        vm.sendMessage()
        // Two received messages, because GreenMail keeps one copy for each recipient: here the To
        // address and the Cc address.
        await { mailServer.receivedMessages.size == 2 }
        val received = mailServer.receivedMessages.first()
        assertEquals(MedicalTemplate.LAB_RESULTS.subject, received.subject)
        // The HIGH priority goes out as an X-Priority header of "2".
        assertEquals("2", received.getHeader("X-Priority").single())
        openFolder(MailFolder.SENT) { it.singleOrNull()?.subject == MedicalTemplate.LAB_RESULTS.subject }
        // A successful send closes the compose sheet.
        assertEquals(false, vm.composeState.value.isVisible)
    }

    @Test
    fun draftIsSavedListedAndSentLater() {
        vm.openCompose()
        vm.updateSubject("Discharge summary")
        vm.saveDraft()
        openFolder(MailFolder.DRAFTS) { it.singleOrNull()?.subject == "Discharge summary" }
        vm.updateRecipients(to = listOf("dr.lee@clinic.example"))
        vm.sendMessage()
        await { mailServer.receivedMessages.size == 1 }
        // Sending a saved draft removes it from DRAFTS and lists it in SENT.
        openFolder(MailFolder.DRAFTS) { it.isEmpty() }
        openFolder(MailFolder.SENT) { it.singleOrNull()?.subject == "Discharge summary" }
    }

    @Test
    fun messageIsReadStarredArchivedAndTrashed() {
        vm.openCompose()
        vm.updateSubject("Bed board")
        vm.saveDraft()
        openFolder(MailFolder.DRAFTS) { it.size == 1 }
        // Selecting a message marks it read.
        vm.selectMessage(vm.uiState.value.messages.single())
        await { vm.uiState.value.messages.single().isRead }
        vm.toggleStar(vm.uiState.value.messages.single())
        await { vm.uiState.value.messages.single().isStarred }
        vm.archiveMessage(vm.uiState.value.messages.single())
        // Archiving moves the message into ARCHIVE.
        openFolder(MailFolder.ARCHIVE) { it.size == 1 }
        vm.moveToTrash(vm.uiState.value.messages.single())
        openFolder(MailFolder.TRASH) { it.singleOrNull()?.subject == "Bed board" }
    }

    @Test
    fun messageWithoutRecipientIsRefused() {
        vm.openCompose()
        vm.updateSubject("No one")
        vm.sendMessage()
        // A send with no recipient sets an error. It sends nothing, leaves compose open and stores
        // nothing in SENT.
        await { vm.uiState.value.error != null }
        assertTrue(mailServer.receivedMessages.isEmpty())
        assertTrue(vm.composeState.value.isVisible)
        openFolder(MailFolder.SENT) { it.isEmpty() }
    }

    @Test
    fun serverMailIsSyncedIntoTheInboxWithItsAttachmentAndOpenedByItsId() {
        // The mail goes in through GreenMail's SMTP on port 587 and lands in the provider mailbox
        // that the service reads over IMAP.
        GreenMailUtil.sendAttachmentEmail("provider@mail.example", "lab@clinic.example", "Potassium 6.1", "Repeat the BMP",
            "K 6.1".toByteArray(), "text/plain", "labs.txt", "labs", ServerSetup(587, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
        vm.refreshMessages()
        // A synced message arrives unread, with its attachment's file name recorded in
        // attachmentsJson.
        openFolder(MailFolder.INBOX) { it.singleOrNull()?.let { m -> m.subject == "Potassium 6.1" && !m.isRead && "labs.txt" in m.attachmentsJson } == true }
        val id = vm.uiState.value.messages.single().id
        // openMessage loads the full body by the message's id.
        vm.openMessage(id)
        await { vm.uiState.value.selectedMessage?.body?.trim() == "Repeat the BMP" }
        await { vm.uiState.value.messages.single().isRead }
        // A second sync lists nothing twice and keeps the local read flag.
        vm.refreshMessages()
        // Waits for the second refresh to finish; single then shows that no duplicate was added.
        await { !vm.uiState.value.isRefreshing }
        assertTrue(vm.uiState.value.messages.single().isRead)
    }

    @Test
    fun receivedMessageIsForwardedToAnotherAddress() {
        GreenMailUtil.sendTextEmail("provider@mail.example", "lab@clinic.example", "Potassium 6.1", "Repeat the BMP",
            ServerSetup(587, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
        vm.refreshMessages()
        openFolder(MailFolder.INBOX) { it.size == 1 }
        vm.openMessage(vm.uiState.value.messages.single().id)
        await { vm.uiState.value.selectedMessage?.body?.trim() == "Repeat the BMP" }
        // The !! relies on the await above having set selectedMessage.
        vm.openForward(vm.uiState.value.selectedMessage!!)
        vm.updateRecipients(to = listOf("dr.lee@clinic.example"))
        vm.sendMessage()
        // Two received: the original and the forward.
        await { mailServer.receivedMessages.size == 2 }
        val forwarded = mailServer.receivedMessages.last()
        assertEquals("Fwd: Potassium 6.1", forwarded.subject)
        assertEquals("dr.lee@clinic.example", forwarded.allRecipients.single().toString())
        val body = GreenMailUtil.getBody(forwarded)
        // The body is passed as the failure message, so a failed check prints it.
        assertTrue(body, "--- Forwarded Message ---" in body && "Subject: Potassium 6.1" in body && "Repeat the BMP" in body)
    }

    @Test
    fun replyFromAScribeNoteGoesToTheSenderWithThePatientLinked() {
        val session = ScribeSession(patientId = "p-42", patientName = "Jane Roe", formattedNote = "S: cough. P: rest.")
        vm.openComposeWithScribeNote(session)
        assertEquals("Clinical Note: SOAP", vm.composeState.value.subject)
        // The note becomes an attachment flagged as a scribe note.
        assertTrue(vm.composeState.value.attachments.single().isScribeNote)
        vm.updateRecipients(to = listOf("dr.lee@clinic.example"), bcc = listOf("records@clinic.example"))
        // Requesting a read receipt adds a Disposition-Notification-To header carrying the
        // sender's address.
        vm.toggleReadReceipt()
        val labs = File.createTempFile("labs", ".txt").apply { writeText("K 6.1") }
        vm.addAttachment(Uri.fromFile(labs), "labs.txt", "text/plain", labs.length())
        vm.sendMessage()
        // Two received: one for the To address and one for the Bcc address.
        await { mailServer.receivedMessages.size == 2 }
        val received = mailServer.receivedMessages.first()
        assertEquals("provider@mail.example", received.getHeader("Disposition-Notification-To").single())
        val parts = received.content as MimeMultipart
        // Body part 0 holds the note text and part 1 holds the file attachment.
        assertEquals("S: cough. P: rest.", parts.getBodyPart(0).content.toString().trim())
        assertEquals("K 6.1", parts.getBodyPart(1).content.toString())
        // The Sent copy keeps the patient link, the read-receipt flag and the attachment's name.
        openFolder(MailFolder.SENT) { it.singleOrNull()?.let { m -> m.patientId == "p-42" && m.readReceiptRequested && "labs.txt" in m.attachmentsJson } == true }
        vm.openReply(vm.uiState.value.messages.single())
        // A reply goes to the original sender, prefixes the subject with "Re: " and carries the
        // patient id over.
        assertEquals(listOf("provider@mail.example"), vm.composeState.value.toAddresses)
        assertEquals("Re: Clinical Note: SOAP", vm.composeState.value.subject)
        assertEquals("p-42", vm.composeState.value.patientId)
    }

    @Test
    fun attachmentOfAMessageSentOfflineGoesOutWhenTheDraftIsSentLater() {
        val labs = File.createTempFile("labs", ".txt").apply { writeText("K 6.1") }
        runBlocking {
            // This repository uses a new PMailService that was never awaited, and the next one
            // uses the connected service. Both share one DAO, so syncPendingChanges can find what
            // the first call stored.
            PMailRepository(PMailService(), db.pMailDao()).sendMessage(listOf(EmailAddress("dr.lee@clinic.example")), emptyList(), emptyList(),
                "Labs", null, "See attached", listOf(MailAttachment("a1", "labs.txt", "text/plain", labs.length(), null, labs.path)), null, MessagePriority.NORMAL, null)
            PMailRepository(service, db.pMailDao()).syncPendingChanges()
        }
        await { mailServer.receivedMessages.size == 1 }
        // Part 1 holds the content read from the file at labs.path when the pending send goes out.
        assertEquals("K 6.1", (mailServer.receivedMessages.single().content as MimeMultipart).getBodyPart(1).content.toString())
    }

    @Test
    fun fullMessageNotYetSyncedIsFetchedByItsId() {
        GreenMailUtil.sendTextEmail("provider@mail.example", "lab@clinic.example", "Troponin", "Repeat at 6 h",
            ServerSetup(587, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
        val user = mailServer.managers.userManager.getUserByEmail("provider@mail.example")
        // The UID of the newest inbox message is taken straight from GreenMail, with no sync into
        // Room first.
        val uid = mailServer.managers.imapHostManager.getInbox(user).messageUids.last()
        // Ids take the form folder/uid.
        val result = runBlocking { PMailRepository(service, db.pMailDao()).getFullMessage("INBOX/$uid") }
        assertEquals("Repeat at 6 h", ((result as SuccessState).data as PMailMessage).bodyText?.trim())
    }

    @Test
    fun messageDeletedWithoutPermanentStaysWhenAnotherIsMarkedRead() {
        val smtp = ServerSetup(587, "127.0.0.1", ServerSetup.PROTOCOL_SMTP)
        GreenMailUtil.sendTextEmail("provider@mail.example", "lab@clinic.example", "Potassium 6.1", "Repeat the BMP", smtp)
        GreenMailUtil.sendTextEmail("provider@mail.example", "lab@clinic.example", "Sodium 131", "Recheck", smtp)
        await { mailServer.receivedMessages.size == 2 }
        val (first, second) = mailServer.receivedMessages
        runBlocking {
            // A non-permanent delete is followed by marking a different message read.
            service.deleteMessage(first.messageID, "INBOX", permanent = false)
            service.setMessageRead("INBOX", second.messageID, true)
        }
        // Both messages are still counted after the mark-read call.
        assertEquals(2, mailServer.receivedMessages.size)
    }

    @Test
    fun messageDeletedFromSentGoesToTrashAndLeavesItsInboxCopy() {
        // Sent to the same address, so the inbox holds a copy too.
        GreenMailUtil.sendTextEmail("provider@mail.example", "provider@mail.example", "Ward round", "Bed 4 first",
            ServerSetup(587, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
        await { mailServer.receivedMessages.size == 1 }
        val user = mailServer.managers.userManager.getUserByEmail("provider@mail.example")
        val imap = mailServer.managers.imapHostManager
        val sent = mailServer.receivedMessages.single()
        // appendMessage returns the new UID in Sent, which is used below to build the id Sent/uid.
        val uid = imap.createMailbox(user, "Sent").appendMessage(sent, Flags(Flags.Flag.SEEN), Date())
        // Trash is created empty so the delete has a folder to move the message into.
        imap.createMailbox(user, "Trash")
        runBlocking {
            val repository = PMailRepository(service, db.pMailDao())
            // Syncs all folders first, so the repository knows the Sent message before deleting it
            // by id.
            repository.syncAllFolders()
            repository.deleteMessage("Sent/$uid")
        }
        assertEquals(0, imap.getFolder(user, "Sent").messageCount)
        assertEquals(1, imap.getFolder(user, "Trash").messageCount)
        // The inbox copy is not flagged DELETED, so deleting from Sent touched only that folder.
        assertTrue(imap.getInbox(user).messages.single().let { !it.isSet(Flags.Flag.DELETED) })
    }
}
