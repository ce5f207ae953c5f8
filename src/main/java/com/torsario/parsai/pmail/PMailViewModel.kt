/*
 * Backs a mail screen through two StateFlows: uiState holds the folder list, selection, unread
 * counts, search and sync flags, and composeState holds the message being written. Reads come from
 * MailMessageDao as flows whose collectors keep pushing rows into uiState, so writes such as star,
 * move, delete or draft save go straight to the DAO and reach the screen through those same flows.
 * Sending goes through PMailRepository first and stores a SENT copy locally only when the result
 * is not an ErrorState. The init block launches connect without waiting for it, so the folder and
 * unread collectors start from the local store at once.
 */
package com.torsario.parsai.pmail

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsario.parsai.scribe.ScribeSession
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * PMailViewModel — مدیریت کامل ایمیل بیمار
 */
@HiltViewModel
class PMailViewModel @Inject constructor(
    private val mailMessageDao: MailMessageDao,
    private val repository: PMailRepository,
) : ViewModel() {

    /**
     * Every change goes through update, so the folder collector, the per-folder unread collectors
     * and the send coroutine each apply their copy atomically instead of overwriting each other's
     * fields.
     */
    private val _uiState = MutableStateFlow(MailUiState())
    val uiState: StateFlow<MailUiState> = _uiState.asStateFlow()

    /**
     * Each open method replaces this state whole and closeCompose resets it to defaults, while the
     * update methods change single fields of the current value.
     */
    private val _composeState = MutableStateFlow(ComposeState())
    val composeState: StateFlow<ComposeState> = _composeState.asStateFlow()

    /**
     * Used as the sender of sent and draft copies, as the account id and address for connect, and
     * as the address dropped from reply-all recipients.
     */
    private val currentUserEmail = "provider@mail.example"
    /**
     * Used as the sender name on stored copies and as the name dropped from reply-all names.
     */
    private val currentUserName = "Dr. Provider"

    init {
        loadMessages(MailFolder.INBOX)
        loadUnreadCounts()
        // Sending and syncing go through the mail server of the current user's account.
        viewModelScope.launch {
            repository.connect(PMailAccount(id = currentUserEmail, email = currentUserEmail, displayName = currentUserName))
        }
    }

    // ── Loading ────────────────────────────────────────────────────────────
    // The collector of the folder on screen; opening another folder stops it, so an older
    // folder's rows never replace the list.
    private var folderJob: Job? = null

    /**
     * isLoading is set before collecting and is cleared by the first emission or by an error. The
     * catch handles only failures upstream of it, and the collector then ends, so the list stops
     * following the DAO until loadMessages is called again.
     */
    fun loadMessages(folder: MailFolder) {
        folderJob?.cancel()
        folderJob = viewModelScope.launch {
            _uiState.update { it.copy(currentFolder = folder, isLoading = true) }
            mailMessageDao.observeFolder(folder)
                .catch { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
                .collect { messages ->
                    _uiState.update { it.copy(messages = messages, isLoading = false) }
                }
        }
    }

    /**
     * Starts one collector for each MailFolder entry, and these run until viewModelScope ends.
     * Each emission merges one key into the map: {INBOX=3} plus {SENT=0} keeps both, and a later
     * INBOX=2 replaces only the INBOX entry.
     */
    private fun loadUnreadCounts() {
        MailFolder.entries.forEach { folder ->
            viewModelScope.launch {
                mailMessageDao.getUnreadCount(folder).collect { unread ->
                    _uiState.update { state ->
                        state.copy(unreadCounts = state.unreadCounts + mapOf(folder to unread))
                    }
                }
            }
        }
    }

    // ── Selection ──────────────────────────────────────────────────────────
    fun selectMessage(message: MailMessage) {
        // The selection is set before the DAO write, so the detail view opens at once.
        // selectedMessage keeps the passed object, so its isRead stays as passed, while the list
        // row changes through the folder flow.
        viewModelScope.launch {
            _uiState.update { it.copy(selectedMessage = message) }
            if (!message.isRead) {
                // Mark as read in DB
                mailMessageDao.markAsRead(message.id)
            }
        }
    }

    /** Opens the message with this id (a mail link), once it is in the local store. */
    fun openMessage(id: String) {
        // first() takes only the current value of the row. If it is null, nothing is selected and
        // the call is not retried.
        viewModelScope.launch { mailMessageDao.observeById(id).first()?.let(::selectMessage) }
    }

    fun clearSelectedMessage() {
        _uiState.update { it.copy(selectedMessage = null) }
    }

    // ── Actions ────────────────────────────────────────────────────────────
    fun toggleStar(message: MailMessage) {
        viewModelScope.launch {
            // The new value is the opposite of the passed object's isStarred, not of a fresh read
            // of the row.
            mailMessageDao.setStarred(message.id, !message.isStarred)
        }
    }

    /**
     * Removes the row outright, unlike moveToTrash, which only changes its folder. The selection
     * is cleared after the write only when it holds the same id.
     */
    fun deleteMessage(message: MailMessage) {
        viewModelScope.launch {
            mailMessageDao.delete(message)
            if (_uiState.value.selectedMessage?.id == message.id) clearSelectedMessage()
        }
    }

    /**
     * The row stays in the store under TRASH, so it drops out of the current folder's list through
     * the folder flow.
     */
    fun moveToTrash(message: MailMessage) {
        viewModelScope.launch {
            mailMessageDao.moveToFolder(message.id, MailFolder.TRASH)
            if (_uiState.value.selectedMessage?.id == message.id) clearSelectedMessage()
        }
    }

    fun archiveMessage(message: MailMessage) {
        viewModelScope.launch {
            mailMessageDao.moveToFolder(message.id, MailFolder.ARCHIVE)
            if (_uiState.value.selectedMessage?.id == message.id) clearSelectedMessage()
        }
    }

    // ── Compose ────────────────────────────────────────────────────────────
    fun openCompose() {
        // Building a new ComposeState rather than copying the old one clears the previous draftId,
        // so a new message never writes over an earlier draft.
        _composeState.update { ComposeState(isVisible = true, mode = ComposeMode.NEW) }
    }

    fun openReply(message: MailMessage, replyAll: Boolean = false) {
        val toAddresses = if (replyAll) {
            listOf(message.fromAddress) + message.toAddresses.filter { it != currentUserEmail }
        } else {
            listOf(message.fromAddress)
        }
        val toNames = if (replyAll) {
            listOf(message.fromName) + message.toNames.filter { it != currentUserName }
        } else {
            listOf(message.fromName)
        }
        // The prefix is added only once, so "Labs" becomes "Re: Labs" and "Re: Labs" stays the
        // same. threadId falls back to the replied message's id, so a first reply starts a thread
        // keyed on the original.
        _composeState.update {
            ComposeState(
                isVisible = true,
                mode = if (replyAll) ComposeMode.REPLY_ALL else ComposeMode.REPLY,
                toAddresses = toAddresses,
                toNames = toNames,
                subject = if (message.subject.startsWith("Re: ")) message.subject
                          else "Re: ${message.subject}",
                body = "\n\n--- Original Message ---\nFrom: ${message.fromName}\nDate: ${formatTimestamp(message.timestamp)}\n\n${message.body}",
                patientId = message.patientId,
                patientName = message.patientName,
                replyToId = message.id,
                threadId = message.threadId ?: message.id,
            )
        }
    }

    /**
     * A forward starts with no recipients, replyToId or threadId, so sendMessage gives it a new
     * thread id. "Fwd: " is added only once, the same way "Re: " is for replies.
     */
    fun openForward(message: MailMessage) {
        _composeState.update {
            ComposeState(
                isVisible = true,
                mode = ComposeMode.FORWARD,
                subject = if (message.subject.startsWith("Fwd: ")) message.subject
                          else "Fwd: ${message.subject}",
                body = "\n\n--- Forwarded Message ---\nFrom: ${message.fromName}\nDate: ${formatTimestamp(message.timestamp)}\nSubject: ${message.subject}\n\n${message.body}",
                patientId = message.patientId,
                patientName = message.patientName,
            )
        }
    }

    /**
     * The session itself is kept in scribeSessionToExport next to a single PDF attachment named
     * after its note type. The patient link is taken from the session.
     */
    fun openComposeWithScribeNote(session: ScribeSession) {
        _composeState.update {
            ComposeState(
                isVisible = true,
                mode = ComposeMode.NEW,
                subject = "Clinical Note: ${session.noteType}",
                body = session.formattedNote,
                attachments = listOf(
                    Attachment2("${session.noteType}.pdf", "application/pdf", 0, "", true, session.id, 1)
                ),
                patientId = session.patientId,
                patientName = session.patientName,
                scribeSessionToExport = session,
            )
        }
    }

    /**
     * Starts a fresh compose state with only the template's text, unlike applyTemplate, which
     * keeps what is already entered.
     */
    fun openComposeWithTemplate(template: MedicalTemplate) {
        _composeState.update {
            ComposeState(
                isVisible = true,
                mode = ComposeMode.NEW,
                subject = template.subject,
                body = template.body,
                selectedTemplate = template,
            )
        }
    }

    fun closeCompose() {
        _composeState.update { ComposeState() }
    }

    fun updateSubject(subject: String) = _composeState.update { it.copy(subject = subject) }
    fun updateBody(body: String) = _composeState.update { it.copy(body = body) }
    fun updatePriority(priority: MailPriority) = _composeState.update { it.copy(priority = priority) }
    fun linkPatient(patientId: String, patientName: String) =
        _composeState.update { it.copy(patientId = patientId, patientName = patientName) }

    /**
     * Each parameter defaults to the current value, read when the call is made, so a caller can
     * pass only cc and keep the other lists as they are.
     */
    fun updateRecipients(
        to: List<String> = _composeState.value.toAddresses,
        toNames: List<String> = _composeState.value.toNames,
        cc: List<String> = _composeState.value.ccAddresses,
        bcc: List<String> = _composeState.value.bccAddresses,
    ) = _composeState.update {
        it.copy(
            toAddresses = to, toNames = toNames,
            ccAddresses = cc, bccAddresses = bcc
        )
    }

    fun toggleReadReceipt() =
        _composeState.update { it.copy(readReceiptRequested = !it.readReceiptRequested) }

    /**
     * The uri is stored in its string form. sendMessage parses it back and passes a local path
     * only for file: uris.
     */
    fun addAttachment(uri: Uri, name: String, mimeType: String, sizeBytes: Long) {
        // Mask 0x61 gives a fresh id and leaves the attachment unmarked as a scribe note.
        val attachment = Attachment2(name, mimeType, sizeBytes, uri.toString(), false, null, 0x61)
        _composeState.update { it.copy(attachments = it.attachments + attachment) }
    }

    fun removeAttachment(attachment: Attachment2) {
        // List minus removes the first element equal to the given one, so which attachment goes
        // depends on Attachment2's equality.
        _composeState.update { it.copy(attachments = it.attachments - attachment) }
    }

    fun applyTemplate(template: MedicalTemplate) {
        // Keeps the recipients, attachments and patient link, but overwrites the subject and body
        // typed so far.
        _composeState.update {
            it.copy(
                subject = template.subject,
                body = template.body,
                selectedTemplate = template,
            )
        }
    }

    /**
     * isSending is cleared on both the success path and the failure path. composeState is read
     * once, at the start, so edits made while sending are not included.
     */
    fun sendMessage() {
        viewModelScope.launch {
            _uiState.update { it.copy(isSending = true) }
            try {
                val state = _composeState.value
                val attachments = state.attachments.map { MailAttachment(it.id, it.name, it.mimeType, it.size, null, Uri.parse(it.uri).takeIf { uri -> uri.scheme == "file" }?.path) }
                // The message goes out through the mail server first; offline the repository keeps
                // it as a draft and reports an error, so no sent copy is stored.
                val result = repository.sendMessage(
                    to = state.toAddresses.mapIndexed { i, address -> EmailAddress(address, state.toNames.getOrNull(i)) },
                    cc = state.ccAddresses.map { EmailAddress(it) },
                    bcc = state.bccAddresses.map { EmailAddress(it) },
                    subject = state.subject,
                    bodyHtml = null,
                    bodyText = state.body,
                    attachments = attachments,
                    inReplyToMessageId = state.replyToId,
                    priority = MessagePriority.valueOf(state.priority.name),
                    threadId = state.threadId,
                    readReceipt = state.readReceiptRequested,
                )
                // An ErrorState is turned into an exception so it reaches the catch below. That
                // catch puts the message in uiState.error and leaves the compose state open with
                // its text.
                if (result is ErrorState) throw result.exception ?: Exception(result.message)
                // The local SENT copy gets a fresh UUID, not an id from the repository. A message
                // with no threadId, such as a new message or a forward, gets its own random thread
                // id.
                val message = MailMessage(
                    id = UUID.randomUUID().toString(),
                    folder = MailFolder.SENT,
                    fromAddress = currentUserEmail,
                    fromName = currentUserName,
                    toAddresses = state.toAddresses,
                    toNames = state.toNames,
                    ccAddresses = state.ccAddresses,
                    bccAddresses = state.bccAddresses,
                    subject = state.subject,
                    body = state.body,
                    isRead = true,
                    isDraft = false,
                    priority = state.priority,
                    attachmentsJson = MailConverters.fromStringList(attachments.map { AttachmentSummaryFormatter(it).toString() }),
                    patientId = state.patientId,
                    patientName = state.patientName,
                    templateType = state.selectedTemplate,
                    threadId = state.threadId ?: UUID.randomUUID().toString(),
                    replyToId = state.replyToId,
                    readReceiptRequested = state.readReceiptRequested,
                )
                mailMessageDao.insert(message)
                // The draft is deleted only after the sent copy is inserted, so a failure before
                // this point keeps the draft.
                state.draftId?.let { draftId ->
                    mailMessageDao.deleteById(draftId)
                }
                _uiState.update { it.copy(isSending = false) }
                // Resets composeState only after success, which hides the compose view.
                closeCompose()
            } catch (e: Exception) {
                _uiState.update { it.copy(isSending = false, error = e.message) }
            }
        }
    }

    fun saveDraft() {
        viewModelScope.launch {
            // The first save creates an id and writes it back to draftId below, so later saves
            // pass the same id to insert.
            val state = _composeState.value
            val draftId = state.draftId ?: UUID.randomUUID().toString()
            val draft = MailMessage(
                id = draftId,
                folder = MailFolder.DRAFTS,
                fromAddress = currentUserEmail,
                fromName = currentUserName,
                toAddresses = state.toAddresses,
                toNames = state.toNames,
                ccAddresses = state.ccAddresses,
                bccAddresses = state.bccAddresses,
                subject = state.subject,
                body = state.body,
                isDraft = true,
                priority = state.priority,
                patientId = state.patientId,
                patientName = state.patientName,
                templateType = state.selectedTemplate,
                threadId = state.threadId,
                replyToId = state.replyToId,
                readReceiptRequested = state.readReceiptRequested,
            )
            mailMessageDao.insert(draft)
            // isDraft and draftId let sendMessage delete this row once the message is sent.
            _composeState.update { it.copy(isDraft = true, draftId = draft.id) }
        }
    }

    fun clearError() =
        _uiState.update { it.copy(error = null) }

    // ── Search ─────────────────────────────────────────────────────────────
    private var searchJob: Job? = null

    fun searchMessages(query: String) {
        // Cancelling first stops results from an older query from overwriting those of a newer
        // one.
        searchJob?.cancel()
        _uiState.update { it.copy(searchQuery = query, isSearching = query.isNotEmpty()) }
        // An empty query clears the results and starts no collector.
        if (query.isEmpty()) {
            _uiState.update { it.copy(searchResults = emptyList()) }
            return
        }
        searchJob = viewModelScope.launch {
            mailMessageDao.search(query).collect { results ->
                _uiState.update { it.copy(searchResults = results) }
            }
        }
    }

    fun refreshMessages() {
        viewModelScope.launch {
            // isRefreshing is cleared only after syncAllFolders returns. The synced rows reach the
            // screen through the existing DAO collectors, not through this method.
            _uiState.update { it.copy(isRefreshing = true) }
            // Syncs every server folder into the local mail store
            repository.syncAllFolders()
            _uiState.update { it.copy(isRefreshing = false) }
        }
    }

    private fun formatTimestamp(timestamp: Long): String {
        // A new formatter is built on each call, and month names and AM/PM markers follow the
        // device's default locale.
        val format = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.getDefault())
        return format.format(Date(timestamp))
    }
}
