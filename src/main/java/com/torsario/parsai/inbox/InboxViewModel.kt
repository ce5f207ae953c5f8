/*
 * Holds the inbox screen's state in one StateFlow and turns user actions into repository calls. At
 * construction it starts two collectors: one follows the repository's filtered message flow for
 * the current filter and sorts each emission, the other copies unread counts into the state.
 * Folder, filter and search changes write the new filter into the state first and then call
 * loadInbox, which reads that filter, so the order of those two steps matters. Each action runs
 * its repository call on Dispatchers.IO inside viewModelScope and reports the outcome through
 * successMessage, which clears itself after three seconds, or through error.
 */
package com.torsario.parsai.inbox

import com.torsario.parsai.inbox.ui.MessageRecipientType
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every action launches in viewModelScope, so its coroutine is cancelled when the ViewModel is
 * cleared; results are matched as InboxSuccessResult or InboxErrorResult, and an error result only
 * sets error.
 */
@HiltViewModel
class InboxViewModel @Inject constructor(
    private val repository: InboxRepository
) : ViewModel() {

    companion object {
        private const val TAG = "InboxViewModel"
    }

    /**
     * The initial state has empty lists, InboxFolder.ALL as both the folder and the filter's
     * folder, and DATE_DESC sort; selectFolder keeps the folder and filter.folder in step
     * afterwards.
     */
    private val _uiState = MutableStateFlow(InboxUiState(emptyList(), null, null, null, InboxFolder.ALL, InboxFilter(InboxFolder.ALL, false, false, null, null, null, null, null, null), InboxSort.DATE_DESC, false, false, null, null, emptySet(), false, "", false))
    val uiState: StateFlow<InboxUiState> = _uiState.asStateFlow()

    // Staff, templates and the in-basket's messages for the compose screen's dialogs.
    val staffRecipients = repository.providers.asStateFlow()
    val templates = repository.templates.asStateFlow()
    /**
     * These flows are the repository's own state exposed read-only, so the dialogs see repository
     * changes without going through uiState; sendMessage and signMessage also read repository
     * snapshots directly.
     */
    val allMessages = repository.messages.asStateFlow()
    // Refill requests, each linked to its inbox message, for the refill screen's dialogs.
    val refills = repository.refills.asStateFlow()

    // Current provider ID
    private val currentUserId = "prov1"
    private val currentUserName = "Dr. Taylor Quinn"

    /**
     * Both calls launch coroutines and return at once, so the screen sees the initial state until
     * the first emissions arrive.
     */
    init {
        loadInbox()
        observeUnreadCounts()
    }

    // region Data Loading

    // The collector of the current filter; a new filter cancels it so an older filter cannot
    // overwrite the list on a later change.
    private var loadJob: Job? = null

    /**
     * Starts one collector for the filter that is in the state at this moment; the list is
     * replaced on every emission, not appended to.
     */
    private fun loadInbox() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // isLoading stays true until the flow emits once or throws, so a flow that never emits
            // leaves it set.
            _uiState.update { it.copy(isLoading = true) }

            try {
                // Each emission is sorted with the sort order current at that time, so a
                // setSortOrder call between emissions is kept by later ones.
                repository.getFilteredMessages(_uiState.value.filter).flowOn(Dispatchers.IO).collect { messages ->
                    _uiState.update {
                        it.copy(
                            messages = sortMessages(messages, it.sortOrder),
                            isLoading = false,
                            isRefreshing = false
                        )
                    }
                }
            } catch (e: Exception) {
                // A collector replaced by a newer filter ends quietly.
                if (e is kotlinx.coroutines.CancellationException) throw e
                // Any other failure ends this collector; messages keep their last value until a
                // later filter change starts a new one.
                Log.e(TAG, "Error loading inbox", e)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message
                    )
                }
            }
        }
    }

    /**
     * Runs for the ViewModel's whole lifetime and is not restarted by filter or folder changes.
     */
    private fun observeUnreadCounts() {
        viewModelScope.launch {
            repository.getUnreadCounts().flowOn(Dispatchers.IO).collect { counts ->
                _uiState.update { it.copy(unreadCounts = counts) }
            }
        }
    }

    /**
     * Refresh the inbox.
     */
    fun refresh() {
        // Only shows the refresh indicator for half a second; the list itself keeps changing
        // through the collector started by loadInbox.
        viewModelScope.launch {
            _uiState.update { it.copy(isRefreshing = true) }
            kotlinx.coroutines.delay(500)
            _uiState.update { it.copy(isRefreshing = false) }
        }
    }

    // endregion

    // region Message Selection

    /**
     * Select a message to view details.
     */
    fun selectMessage(message: InboxMessage) {
        // The message is shown before the read mark and the thread load, which run one after the
        // other, so the detail can appear before the thread does.
        viewModelScope.launch {
            _uiState.update { it.copy(selectedMessage = message) }

            // Mark as read
            if (!message.isRead) {
                withContext(Dispatchers.IO) { repository.markAsRead(message.messageId) }
            }

            // Load thread if exists
            if (message.threadId != null) {
                val thread = withContext(Dispatchers.IO) { repository.getMessageThread(message.threadId) }
                _uiState.update { it.copy(messageThread = thread) }
            }
        }
    }

    /**
     * Clear selected message.
     */
    fun clearSelectedMessage() {
        // Clears the thread together with the message so the next message does not open with the
        // old thread.
        _uiState.update { it.copy(selectedMessage = null, messageThread = null) }
    }

    /**
     * Toggle message selection for batch operations.
     */
    fun toggleMessageSelection(messageId: String) {
        // Selection mode follows the set: with {"a"} selected, toggling "a" leaves an empty set
        // and turns selection mode off; toggling "b" then gives {"b"} and turns it on again.
        _uiState.update { state ->
            val newSelection = if (state.selectedMessageIds.contains(messageId)) {
                state.selectedMessageIds - messageId
            } else {
                state.selectedMessageIds + messageId
            }
            state.copy(
                selectedMessageIds = newSelection,
                isSelectionMode = newSelection.isNotEmpty()
            )
        }
    }

    /**
     * Toggle selection mode.
     */
    fun toggleSelectionMode() {
        // Turning the mode off empties the selection; turning it on keeps whatever ids were
        // already selected.
        _uiState.update { state ->
            state.copy(
                isSelectionMode = !state.isSelectionMode,
                selectedMessageIds = if (state.isSelectionMode) emptySet() else state.selectedMessageIds
            )
        }
    }

    /**
     * Select all messages.
     */
    fun selectAll() {
        // Only messages in the loaded, filtered list are selected, not every message in the
        // repository.
        _uiState.update { state ->
            state.copy(
                selectedMessageIds = state.messages.map { it.messageId }.toSet(),
                isSelectionMode = true
            )
        }
    }

    /**
     * Clear selection.
     */
    fun clearSelection() {
        _uiState.update { it.copy(selectedMessageIds = emptySet(), isSelectionMode = false) }
    }

    // endregion

    // region Filtering

    /**
     * Select a folder.
     */
    fun selectFolder(folder: InboxFolder) {
        // The selection is emptied because batch actions act on selectedMessageIds, which would
        // otherwise still hold ids from the previous folder.
        _uiState.update {
            it.copy(
                currentFolder = folder,
                filter = it.filter.copy(folder = folder),
                selectedMessageIds = emptySet(),
                isSelectionMode = false
            )
        }
        // Must run after the update above, since loadInbox reads the filter from the state.
        loadInbox()
    }

    /**
     * Apply filter.
     */
    fun setFilter(newFilter: InboxFilter) {
        // The whole filter is replaced, so every field of newFilter, including its folder, takes
        // effect.
        _uiState.update { it.copy(filter = newFilter) }
        loadInbox()
    }

    /**
     * Toggle unread only filter.
     */
    fun toggleUnreadOnly() {
        // Flips only this flag; the other filter fields stay, and a new collector replaces the old
        // one.
        _uiState.update { it.copy(filter = it.filter.copy(showUnreadOnly = !it.filter.showUnreadOnly)) }
        loadInbox()
    }

    /**
     * Toggle starred only filter.
     */
    fun toggleStarredOnly() {
        _uiState.update { it.copy(filter = it.filter.copy(showStarredOnly = !it.filter.showStarredOnly)) }
        loadInbox()
    }

    /**
     * Set search query.
     */
    fun search(query: String) {
        // A blank query such as "  " sets isSearching to false and stores null in the filter, so
        // blank and cleared searches load the same list.
        _uiState.update {
            it.copy(
                searchQuery = query,
                isSearching = query.isNotBlank(),
                filter = it.filter.copy(searchQuery = query.ifBlank { null })
            )
        }
        loadInbox()
    }

    /**
     * Clear search.
     */
    fun clearSearch() {
        // Goes through search, so clearing also resets isSearching and reloads.
        search("")
    }

    /**
     * Set sort order.
     */
    fun setSortOrder(sortOrder: InboxSort) {
        // Re-sorts the list already loaded without a reload; later emissions use this order too.
        _uiState.update {
            it.copy(
                sortOrder = sortOrder,
                messages = sortMessages(it.messages, sortOrder)
            )
        }
    }

    /**
     * Kotlin's sortedBy and sortedWith are stable, so messages that compare equal keep the order
     * the repository gave them.
     */
    private fun sortMessages(messages: List<InboxMessage>, sortOrder: InboxSort): List<InboxMessage> {
        return when (sortOrder) {
            InboxSort.DATE_DESC -> messages.sortedByDescending { it.timestamp }
            InboxSort.DATE_ASC -> messages.sortedBy { it.timestamp }
            // Higher MessagePriority ordinals come first, so the order follows the enum's
            // declaration; within one priority the newest message comes first.
            InboxSort.PRIORITY -> messages.sortedWith(
                compareByDescending<InboxMessage> { it.priority.ordinal }
                    .thenByDescending { it.timestamp }
            )
            // Messages without a patient are sorted as "zzz", so they come after "adams" or
            // "young" but before any name that sorts after "zzz", such as "zzzz".
            InboxSort.PATIENT_NAME -> messages.sortedBy { it.patientName?.lowercase() ?: "zzz" }
            InboxSort.SENDER_NAME -> messages.sortedBy { it.senderName.lowercase() }
        }
    }

    // endregion

    // region Actions - Forward

    /**
     * Forward a message.
     */
    fun forwardMessage(messageId: String, toId: String, toName: String, additionalNote: String? = null) {
        // isLoading is set for the whole forward and cleared on both outcomes.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            val result = withContext(Dispatchers.IO) {
                repository.forwardMessage(messageId, currentUserId, currentUserName, toId, toName, additionalNote)
            }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Message forwarded to $toName")
                    _uiState.update { it.copy(isLoading = false) }
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(isLoading = false, error = result.message) }
                }
            }
        }
    }

    // endregion

    // region Actions - Refill

    /**
     * Approve a refill request.
     */
    fun approveRefill(
        refillId: String,
        quantity: Int? = null,
        refills: Int? = null,
        notes: String? = null,
        thenSendToPharmacy: Boolean = false
    ) {
        viewModelScope.launch {
            // Quantity, refill count and notes are passed through as given; null means the caller
            // left them out.
            val result = withContext(Dispatchers.IO) {
                repository.approveRefill(refillId, currentUserId, quantity, refills, notes)
            }

            // The success message is shown before sendToPharmacy starts, and that call launches
            // its own coroutine, so its result appears separately.
            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Refill approved")
                    // Sent only once approved, so the approval cannot overwrite the pharmacy status.
                    if (thenSendToPharmacy) sendToPharmacy(refillId)
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    /**
     * Deny a refill request.
     */
    fun denyRefill(refillId: String, reason: String) {
        // The reason goes to the repository unchanged; an empty reason is not checked here.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.denyRefill(refillId, currentUserId, reason)
            }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Refill denied")
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    /**
     * Send refill to pharmacy.
     */
    fun sendToPharmacy(refillId: String) {
        // Can be called on its own or from approveRefill after a successful approval.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.sendToPharmacy(refillId)
            }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Sent to pharmacy")
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    // endregion

    // region Actions - Results

    /**
     * Review a lab result.
     */
    fun reviewResult(resultId: String) {
        // Uses the fixed current user id as the reviewer.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.reviewResult(resultId, currentUserId)
            }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Result reviewed")
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    /**
     * Batch sign selected results.
     */
    fun batchSignResults() {
        viewModelScope.launch {
            // The ids are copied when the coroutine starts, so selection changes during the call
            // do not affect what is signed.
            val selectedIds = _uiState.value.selectedMessageIds.toList()

            val result = withContext(Dispatchers.IO) {
                repository.batchSignResults(selectedIds, currentUserId)
            }

            when (result) {
                is InboxSuccessResult -> {
                    // result.data is put into the text as it is, so the count shown is whatever
                    // the repository returns; the selection is cleared only on success.
                    showSuccess("${result.data} results signed")
                    clearSelection()
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    /**
     * Sign a message.
     */
    fun signMessage(messageId: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.signMessage(messageId, currentUserId)
            }

            when (result) {
                is InboxSuccessResult -> {
                    // After signing, the open message is replaced by the repository's current copy
                    // with the same id; if that id is no longer in repository.messages, the
                    // selection becomes null.
                    showSuccess("Message signed")
                    // The open message shows it is signed
                    _uiState.update { s -> if (s.selectedMessage?.messageId == messageId) s.copy(selectedMessage = repository.messages.value.firstOrNull { it.messageId == messageId }) else s }
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    /**
     * Add cosignature to a co-sign request.
     */
    fun cosignMessage(messageId: String) {
        // Unlike signMessage, the open message is not replaced after co-signing.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.cosignMessage(messageId, currentUserId)
            }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Message co-signed")
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    // endregion

    // region Actions - Message Handling

    /**
     * Mark a message as complete.
     */
    fun markAsComplete(messageId: String, note: String? = null) {
        // Only the message id reaches the repository.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.markAsComplete(messageId)
            }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Message marked as complete")
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    /**
     * Defer a message.
     */
    fun deferMessage(messageId: String, deferUntil: Date) {
        // The date goes to the repository unchanged; a date in the past is not rejected here.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.deferMessage(messageId, deferUntil)
            }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Message deferred")
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    /**
     * Toggle star on a message.
     */
    fun toggleStarred(messageId: String) {
        // The returned value is not read, so nothing is shown on either outcome.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.toggleStarred(messageId)
            }
        }
    }

    /**
     * Mark message as read.
     */
    fun markAsRead(messageId: String) {
        // Success is silent; only an error result changes the state.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.markAsRead(messageId)
            }
            if (result is InboxErrorResult) {
                _uiState.update { it.copy(error = result.message) }
            }
        }
    }

    /**
     * Mark message as unread.
     */
    fun markAsUnread(messageId: String) {
        // As with toggleStarred, the result is not read.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.markAsUnread(messageId)
            }
        }
    }

    /**
     * Mark selected messages as read.
     */
    fun markSelectedAsRead() {
        viewModelScope.launch {
            // Copied at start so the ids sent match what was selected when the action began.
            val selectedIds = _uiState.value.selectedMessageIds.toList()
            val result = withContext(Dispatchers.IO) { repository.markAllAsRead(selectedIds) }
            when (result) {
                is InboxSuccessResult -> {
                    // The selection is cleared only after success, so on error the same messages
                    // stay selected for a retry.
                    showSuccess("${result.data} messages marked as read")
                    clearSelection()
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    /**
     * Complete selected messages.
     */
    fun completeSelected() {
        viewModelScope.launch {
            val selectedIds = _uiState.value.selectedMessageIds.toList()

            // Same snapshot-then-call pattern as markSelectedAsRead; an empty selection sends an
            // empty list.
            val result = withContext(Dispatchers.IO) { repository.completeMultiple(selectedIds) }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("${result.data} messages completed")
                    clearSelection()
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    // endregion

    // region Actions - Reply

    /**
     * Reply to a message.
     */
    fun replyToMessage(messageId: String, body: String) {
        // isLoading is cleared as soon as the result arrives, before the thread is reloaded.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            val result = withContext(Dispatchers.IO) {
                repository.replyToMessage(messageId, currentUserId, currentUserName, body)
            }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Reply sent")
                    _uiState.update { it.copy(isLoading = false) }
                    // Refresh thread
                    val reply = result.data as InboxMessage
                    // result.data is cast to InboxMessage, so any other type there makes the cast
                    // throw; the thread reloads only when the reply has a threadId.
                    val threadId = reply.threadId
                    if (threadId != null) {
                        val thread = withContext(Dispatchers.IO) { repository.getMessageThread(threadId) }
                        _uiState.update { it.copy(messageThread = thread) }
                    }
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(isLoading = false, error = result.message) }
                }
            }
        }
    }

    // endregion

    // region Actions - Routing

    /**
     * Route message to a specific provider.
     */
    fun routeToProvider(messageId: String, providerId: String, providerName: String, note: String? = null) {
        // The repository takes the provider first and the message id last, the reverse of this
        // method's order.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.routeToProvider(providerId, providerName, messageId)
            }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Message routed to $providerName")
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    /**
     * Route message to a pool.
     */
    fun routeToPool(messageId: String, pool: RoutingPool, note: String? = null) {
        // pool.displayName is used only for the success text; the pool itself goes to the
        // repository.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.routeToPool(pool, messageId)
            }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Message routed to ${pool.displayName}")
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    /**
     * Route message to on-call provider.
     */
    fun routeToOnCall(messageId: String) {
        // The message id is the only input here.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.routeToOnCall(messageId) }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Message routed to on-call provider")
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(error = result.message) }
                }
            }
        }
    }

    // endregion

    // region Actions - Compose

    /**
     * Send message to a patient.
     */
    fun sendToPatient(
        patientId: String,
        patientName: String,
        subject: String,
        body: String,
        priority: MessagePriority = MessagePriority.ROUTINE
    ) {
        // Sends a new message with no thread or parent message.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            val result = withContext(Dispatchers.IO) {
                repository.sendToPatient(
                    fromId = currentUserId,
                    fromName = currentUserName,
                    patientId = patientId,
                    patientName = patientName,
                    subject = subject,
                    body = body,
                    priority = priority,
                    threadId = null,
                    parentMessageId = null
                )
            }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Message sent to $patientName")
                    _uiState.update { it.copy(isLoading = false) }
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(isLoading = false, error = result.message) }
                }
            }
        }
    }

    /**
     * Send message to staff.
     */
    fun sendToStaff(
        toId: String,
        toName: String,
        subject: String,
        body: String,
        priority: MessagePriority = MessagePriority.ROUTINE,
        patientId: String? = null,
        patientName: String? = null
    ) {
        // patientId and patientName stay null unless given, so a staff message need not be about a
        // patient.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            val result = withContext(Dispatchers.IO) {
                repository.sendToStaff(
                    fromId = currentUserId,
                    fromName = currentUserName,
                    toId = toId,
                    toName = toName,
                    subject = subject,
                    body = body,
                    priority = priority,
                    patientId = patientId,
                    patientName = patientName,
                    threadId = null
                )
            }

            when (result) {
                is InboxSuccessResult -> {
                    showSuccess("Message sent to $toName")
                    _uiState.update { it.copy(isLoading = false) }
                }
                is InboxErrorResult -> {
                    _uiState.update { it.copy(isLoading = false, error = result.message) }
                }
            }
        }
    }

    /**
     * Send a new message from the compose screen: a patient message goes to the patient, a staff
     * message to the picked staff member, a pool message to the role.
     */
    fun sendMessage(
        toUserId: String?,
        toPatientId: String?,
        toRole: String?,
        recipientType: MessageRecipientType,
        subject: String,
        body: String,
        messageType: String,
        priority: MessagePriority
    ) {
        // Any recipient type other than PATIENT takes the staff path, including pool messages.
        if (recipientType == MessageRecipientType.PATIENT) {
            // toPatientId wins over toUserId; with both null the id is empty. The display name
            // comes from the first message with that patient id, or the id itself if none matches.
            val patientId = toPatientId ?: toUserId.orEmpty()
            sendToPatient(patientId, repository.messages.value.firstOrNull { it.patientId == patientId }?.patientName ?: patientId, subject, body, priority)
        } else {
            // toUserId wins over toRole. The name comes from the first provider with that
            // recipientId, else from the RoutingPool constant whose name equals the id (its
            // displayName), else the id itself.
            val toId = toUserId ?: toRole.orEmpty()
            sendToStaff(toId, repository.providers.value.firstOrNull { it.recipientId == toId }?.recipientName ?: RoutingPool.entries.firstOrNull { it.name == toId }?.displayName ?: toId, subject, body, priority)
        }
    }

    // endregion

    // region Utility

    /**
     * Clear error message.
     */
    fun clearError() {
        // Clears only error; successMessage is left as is.
        _uiState.update { it.copy(error = null) }
    }

    /**
     * Clear success message.
     */
    fun clearSuccess() {
        _uiState.update { it.copy(successMessage = null) }
    }

    /**
     * Show success message and auto-clear.
     */
    private fun showSuccess(message: String) {
        // Each call starts its own three-second timer that is never cancelled, so if a second
        // message is set one second after the first, the first timer clears it after two seconds.
        _uiState.update { it.copy(successMessage = message) }
        viewModelScope.launch {
            kotlinx.coroutines.delay(3000)
            _uiState.update { it.copy(successMessage = null) }
        }
    }

    // endregion
}
