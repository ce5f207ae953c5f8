/*
 * Gives an account's mail store as suspend calls that each return an AsyncResult: folder listing,
 * paging, search, flagging, moving, deleting, attachment download, and SMTP sending. connect must
 * succeed first, because it records the account, session and store that every other call relies
 * on. Each other call runs through io, which switches to Dispatchers.IO, answers "Not connected"
 * when there is no live store, and turns any exception into an ErrorState. Folder work runs
 * through inFolder, which opens a folder for one block and closes it without expunging. Messages
 * are located by their Message-ID header and mapped by toMessage, whose local id is the folder
 * path plus the IMAP UID.
 */
package com.torsario.parsai.pmail

import java.io.File
import java.util.Date
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.mail.Address
import javax.mail.Flags
import javax.mail.Folder
import javax.mail.Message
import javax.mail.Multipart
import javax.mail.Part
import javax.mail.Session
import javax.mail.Store
import javax.mail.Transport
import javax.mail.UIDFolder
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.mail.search.BodyTerm
import javax.mail.search.MessageIDTerm
import javax.mail.search.OrTerm
import javax.mail.search.SubjectTerm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Mail client of PMail: IMAP for folders and messages, SMTP for sending, both on the account's
 * server and signed in through [PMailAuthenticator].
 */
class PMailService @Inject constructor() {

    /** Called with each connection state the client passes through. */
    var onConnectionStateChanged: ((ConnectionState) -> Unit)? = null

    /**
     * Iteration works on a snapshot, so a listener added during a dispatch is called from the next
     * event on.
     */
    private val listeners = CopyOnWriteArrayList<(MailEvent) -> Unit>()
    /**
     * These three fields are assigned together, and only after store.connect() succeeds. A failed
     * connect leaves the previous connection's values in place.
     */
    private var account: PMailAccount? = null
    private var session: Session? = null
    private var store: Store? = null

    fun addEventListener(listener: (MailEvent) -> Unit) {
        listeners.add(listener)
    }

    /**
     * False before any connect, and also after the server drops the store.
     */
    fun isConnected(): Boolean = store?.isConnected == true

    /**
     * Opens the IMAP store of the account; SMTP sessions for sending come from the same settings.
     */
    suspend fun connect(account: PMailAccount): AsyncResult<Unit> = withContext(Dispatchers.IO) {
        // State changes go out in order: connecting, then either connected or an error with the
        // exception message.
        onConnectionStateChanged?.invoke(ConnectingState.INSTANCE)
        try {
            // The SSL setting picks the "imaps" or "imap" protocol. Host, port and peek properties
            // are keyed under that same protocol name, so both variants are configured.
            val imap = if (account.imapSsl) "imaps" else "imap"
            val props = Properties().apply {
                put("mail.store.protocol", imap)
                put("mail.$imap.host", account.imapHost)
                put("mail.$imap.port", account.imapPort.toString())
                // Reading a message for the list leaves it unread on the server.
                put("mail.$imap.peek", "true")
                put("mail.transport.protocol", "smtp")
                put("mail.smtp.host", account.smtpHost)
                put("mail.smtp.port", account.smtpPort.toString())
                put("mail.smtp.auth", "true")
                put("mail.smtp.starttls.enable", account.smtpStartTls.toString())
            }
            // The authenticator supplies the account's credentials to both the IMAP store and the
            // SMTP transport opened from this session.
            val session = Session.getInstance(props, PMailAuthenticator(account))
            val store = session.store
            store.connect()
            // Stored only after the store has connected, which is what lets io and sendMessage use
            // them.
            this@PMailService.account = account
            this@PMailService.session = session
            this@PMailService.store = store
            onConnectionStateChanged?.invoke(ConnectedState.INSTANCE)
            listeners.forEach { it(MailEvent(MailEventType.CONNECTED)) }
            SuccessState(Unit)
        } catch (e: Exception) {
            // Falls back to a generic text when the exception has no message.
            onConnectionStateChanged?.invoke(ConnectionErrorState(e.message ?: "Connection failed"))
            ErrorState("Connection failed: ${e.message}", e)
        }
    }

    /**
     * Lists all folders below the root and keeps only those that can hold messages. sortOrder is
     * the position in the filtered server order, and the unread and total counts come from the
     * server at call time.
     */
    suspend fun getFolders(): AsyncResult<List<PMailFolder>> = io { store ->
        val folders = store.defaultFolder.list("*").filter { it.type and Folder.HOLDS_MESSAGES != 0 }
        SuccessState(folders.mapIndexed { index, folder ->
            PMailFolder(
                id = folder.fullName,
                name = folder.fullName,
                displayName = folder.name,
                type = folderType(folder.fullName),
                unreadCount = folder.unreadMessageCount,
                totalCount = folder.messageCount,
                sortOrder = index
            )
        })
    }

    /**
     * One page of a folder, newest first: page 1 holds the last [pageSize] messages.
     */
    suspend fun getMessages(folderId: String, page: Int, pageSize: Int): AsyncResult<List<PMailMessage>> = io { store ->
        inFolder(store, folderId, Folder.READ_ONLY) { folder ->
            val end = folder.messageCount - (page - 1) * pageSize
            // Pages count back from the newest message. With 120 messages and pageSize 50, page 1
            // is 71..120, page 3 is 1..20 (clamped at 1), and page 4 gives end −30, so it returns
            // an empty list. Each range is reversed so the newest message comes first.
            if (end < 1) SuccessState(emptyList())
            else SuccessState(folder.getMessages(maxOf(1, end - pageSize + 1), end).reversed().map { toMessage(folder, it) })
        }
    }

    /**
     * Runs through io, so it fails with "Not connected" unless the IMAP store is live. It uses the
     * account and session stored by connect, and returns the Message-ID that the message ends up
     * with.
     */
    suspend fun sendMessage(
        to: List<EmailAddress>,
        cc: List<EmailAddress>,
        bcc: List<EmailAddress>,
        subject: String,
        bodyHtml: String?,
        bodyText: String?,
        attachments: List<MailAttachment>,
        inReplyToMessageId: String?,
        priority: MessagePriority,
        readReceipt: Boolean = false
    ): AsyncResult<String> = io {
        val account = account!!
        val message = MimeMessage(session)
        message.setFrom(InternetAddress(account.email, account.displayName))
        message.setRecipients(Message.RecipientType.TO, addresses(to))
        message.setRecipients(Message.RecipientType.CC, addresses(cc))
        message.setRecipients(Message.RecipientType.BCC, addresses(bcc))
        message.subject = subject
        message.sentDate = Date()
        inReplyToMessageId?.let { message.setHeader("In-Reply-To", it) }
        if (readReceipt) message.setHeader("Disposition-Notification-To", account.email)
        // Outgoing X-Priority: URGENT sends 1, HIGH 2, LOW 5, and anything else 3. toMessage maps
        // these back when reading.
        message.setHeader("X-Priority", when (priority) {
            MessagePriority.HIGH -> "2"
            MessagePriority.URGENT -> "1"
            MessagePriority.LOW -> "5"
            else -> "3"
        })
        // Only attachments stored on this device have content to send.
        val files = attachments.mapNotNull { it.localPath }
        // A plain single-part text message is built only when there is no HTML and no local file.
        // Otherwise the first part holds the HTML (or the text), followed by one part per attached
        // file.
        if (bodyHtml == null && files.isEmpty()) {
            message.setText(bodyText ?: "")
        } else {
            val parts = MimeMultipart()
            parts.addBodyPart(MimeBodyPart().apply {
                if (bodyHtml != null) setContent(bodyHtml, "text/html; charset=utf-8") else setText(bodyText ?: "")
            })
            files.forEach { path -> parts.addBodyPart(MimeBodyPart().apply { attachFile(path) }) }
            message.setContent(parts)
        }
        // saveChanges updates the headers, including Message-ID, before sending, so the id
        // returned below is the one the message was sent with.
        message.saveChanges()
        // Transport.send uses the message's session, so the SMTP host, port, STARTTLS and
        // authenticator set in connect apply here.
        Transport.send(message)
        SuccessState(message.messageID)
    }

    suspend fun moveMessage(fromFolder: String?, messageId: String, toFolder: String): AsyncResult<Boolean> = io { store ->
        inFolder(store, fromFolder ?: "INBOX", Folder.READ_WRITE) { folder ->
            val found = folder.search(MessageIDTerm(messageId))
            // A move is a copy into the target, then DELETED flags and an expunge in the source.
            // The target folder is resolved by name only. The result is false when no message has
            // that Message-ID.
            folder.copyMessages(found, store.getFolder(toFolder))
            found.forEach { it.setFlag(Flags.Flag.DELETED, true) }
            folder.expunge()
            SuccessState(found.isNotEmpty())
        }
    }

    suspend fun setMessageRead(folderPath: String, messageId: String, isRead: Boolean): AsyncResult<Boolean> =
        setFlag(folderPath, messageId, Flags.Flag.SEEN, isRead)

    suspend fun setMessageStarred(folderPath: String, messageId: String, isStarred: Boolean): AsyncResult<Boolean> =
        setFlag(folderPath, messageId, Flags.Flag.FLAGGED, isStarred)

    /**
     * Searches subject and body; without a query the newest [limit] messages come back.
     */
    suspend fun searchMessages(folderPath: String?, query: String?, limit: Int): AsyncResult<List<PMailMessage>> = io { store ->
        inFolder(store, folderPath ?: "INBOX", Folder.READ_ONLY) { folder ->
            val found = if (query == null) folder.messages else folder.search(OrTerm(SubjectTerm(query), BodyTerm(query)))
            // Keeps the last limit matches in server order, newest first. For example, with 200
            // matches and limit 20, it returns messages 200 down to 181.
            SuccessState(found.takeLast(limit).reversed().map { toMessage(folder, it) })
        }
    }

    suspend fun getMessage(folderPath: String?, messageId: String?): AsyncResult<PMailMessage> = io { store ->
        inFolder(store, folderPath ?: "INBOX", Folder.READ_ONLY) { folder ->
            // By its Message-ID, else by the UID of a local id "folder/uid" (the id toMessage gives).
            val found = folder.search(MessageIDTerm(messageId)).firstOrNull()
                ?: messageId?.substringAfterLast('/')?.toLongOrNull()?.let { (folder as UIDFolder).getMessageByUID(it) }
            if (found == null) ErrorState("Message not found", null) else SuccessState(toMessage(folder, found))
        }
    }

    /**
     * Saves the attachment named by [attachmentId] (or the first one) to [target] or a temporary
     * file.
     */
    suspend fun downloadAttachment(folderPath: String?, messageId: String, attachmentId: String?, target: File?): AsyncResult<File> = io { store ->
        inFolder(store, folderPath ?: "INBOX", Folder.READ_ONLY) { folder ->
            val message = folder.search(MessageIDTerm(messageId)).firstOrNull()
            // A null attachmentId takes the first attachment. Otherwise the id must equal a part's
            // file name or its Content-ID.
            val part = message?.let { attachmentParts(it) }
                ?.firstOrNull { attachmentId == null || it.fileName == attachmentId || (it as? MimeBodyPart)?.contentID == attachmentId }
            if (part == null) {
                ErrorState("Attachment not found", null)
            } else {
                // Without a target, the file goes to a temporary file whose suffix is the
                // attachment's file name, or "attachment" when the part has none.
                val file = target ?: File.createTempFile("pmail", part.fileName ?: "attachment")
                (part as MimeBodyPart).saveFile(file)
                SuccessState(file)
            }
        }
    }

    suspend fun deleteMessage(messageId: String, folderPath: String?, permanent: Boolean): AsyncResult<Boolean> = io { store ->
        val folder = store.getFolder(folderPath ?: "INBOX")
        folder.open(Folder.READ_WRITE)
        try {
            val found = folder.search(MessageIDTerm(messageId))
            found.forEach { it.setFlag(Flags.Flag.DELETED, true) }
            SuccessState(found.isNotEmpty())
        } finally {
            // Closing with permanent = true expunges the flagged messages. With false, they stay
            // on the server marked DELETED.
            folder.close(permanent)
        }
    }

    /**
     * Shared by read and starred updates: sets or clears one flag on every message with that
     * Message-ID, and returns false when none exists.
     */
    private suspend fun setFlag(folderPath: String, messageId: String, flag: Flags.Flag, value: Boolean): AsyncResult<Boolean> = io { store ->
        inFolder(store, folderPath, Folder.READ_WRITE) { folder ->
            val found = folder.search(MessageIDTerm(messageId))
            found.forEach { it.setFlag(flag, value) }
            SuccessState(found.isNotEmpty())
        }
    }

    /**
     * The store is read once into a local so the connection check and the block see the same
     * object, even if connect replaces it meanwhile.
     */
    private suspend fun <T> io(block: (Store) -> AsyncResult<T>): AsyncResult<T> = withContext(Dispatchers.IO) {
        val store = store
        if (store == null || !store.isConnected) {
            ErrorState("Not connected", null)
        } else {
            try {
                block(store)
            } catch (e: Exception) {
                ErrorState(e.message ?: "Mail error", e)
            }
        }
    }

    /**
     * The finally block closes the folder even when the block throws, and closing with false never
     * expunges.
     */
    private fun <T> inFolder(store: Store, path: String, mode: Int, block: (Folder) -> AsyncResult<T>): AsyncResult<T> {
        val folder = store.getFolder(path)
        folder.open(mode)
        try {
            return block(folder)
        } finally {
            folder.close(false)
        }
    }

    private fun addresses(list: List<EmailAddress>): Array<Address> =
        list.map { InternetAddress(it.address, it.name) }.toTypedArray()

    /**
     * Classifies a folder only by the segment after its last '/', ignoring case. For example,
     * "Work/Junk" becomes SPAM and "Projects" becomes CUSTOM.
     */
    private fun folderType(name: String): FolderType = when (name.substringAfterLast('/').uppercase()) {
        "INBOX" -> FolderType.INBOX
        "SENT" -> FolderType.SENT
        "DRAFTS" -> FolderType.DRAFTS
        "TRASH" -> FolderType.TRASH
        "SPAM", "JUNK" -> FolderType.SPAM
        "ARCHIVE" -> FolderType.ARCHIVE
        else -> FolderType.CUSTOM
    }

    private fun toMessage(folder: Folder, message: Message): PMailMessage {
        // The UID is what gives the local id, "INBOX/42" for example, which getMessage can resolve
        // when no Message-ID matches.
        val uid = (folder as UIDFolder).getUID(message)
        val from = message.from?.firstOrNull() as? InternetAddress
        fun list(type: Message.RecipientType) =
            message.getRecipients(type)?.map { (it as InternetAddress).address } ?: emptyList()
        val attachments = attachmentParts(message).map { part ->
            MailAttachment((part as MimeBodyPart).contentID ?: part.fileName, part.fileName, part.contentType, part.size.toLong(), part.contentID)
        }
        // A message without a Message-ID header gets its local id in that field instead. threadId
        // is the first In-Reply-To value, and only the first character of X-Priority is read, so
        // "3 (Normal)" maps to NORMAL.
        return PMailMessage(
            id = "${folder.fullName}/$uid",
            messageId = (message as MimeMessage).messageID ?: "${folder.fullName}/$uid",
            folderId = folder.fullName,
            threadId = message.getHeader("In-Reply-To")?.firstOrNull(),
            subject = message.subject ?: "",
            fromAddress = from?.address ?: "",
            fromName = from?.personal,
            toAddresses = list(Message.RecipientType.TO),
            ccAddresses = list(Message.RecipientType.CC),
            bccAddresses = list(Message.RecipientType.BCC),
            replyToAddress = (message.replyTo?.firstOrNull() as? InternetAddress)?.address,
            bodyText = bodyOf(message, "text/plain"),
            bodyHtml = bodyOf(message, "text/html"),
            sentDate = message.sentDate,
            receivedDate = message.receivedDate,
            isRead = message.isSet(Flags.Flag.SEEN),
            isStarred = message.isSet(Flags.Flag.FLAGGED),
            isDraft = message.isSet(Flags.Flag.DRAFT),
            isDeleted = message.isSet(Flags.Flag.DELETED),
            hasAttachments = attachments.isNotEmpty(),
            attachments = attachments,
            priority = when (message.getHeader("X-Priority")?.firstOrNull()?.take(1)) {
                "1" -> MessagePriority.URGENT
                "2" -> MessagePriority.HIGH
                "4", "5" -> MessagePriority.LOW
                else -> MessagePriority.NORMAL
            },
            serverUid = uid
        )
    }

    /**
     * Walks multipart trees depth-first and returns the first part of the wanted type that is not
     * marked as an attachment. If nothing matches, the result is null.
     */
    private fun bodyOf(part: Part, type: String): String? = when {
        part.isMimeType(type) && !Part.ATTACHMENT.equals(part.disposition, ignoreCase = true) -> part.content.toString()
        part.isMimeType("multipart/*") -> (part.content as Multipart).let { multipart ->
            (0 until multipart.count).firstNotNullOfOrNull { bodyOf(multipart.getBodyPart(it), type) }
        }
        else -> null
    }

    /**
     * Collects only parts whose disposition is "attachment", ignoring case, from any depth. Inline
     * parts and parts without a disposition are left out.
     */
    private fun attachmentParts(part: Part): List<Part> = when {
        part.isMimeType("multipart/*") -> (part.content as Multipart).let { multipart ->
            (0 until multipart.count).flatMap { attachmentParts(multipart.getBodyPart(it)) }
        }
        Part.ATTACHMENT.equals(part.disposition, ignoreCase = true) -> listOf(part)
        else -> emptyList()
    }
}
