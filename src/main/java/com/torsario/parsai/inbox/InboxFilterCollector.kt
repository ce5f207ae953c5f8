package com.torsario.parsai.inbox

import androidx.recyclerview.widget.s_2
import com.torsario.parsai.pmail.MailFolder
import com.torsario.parsai.pmail.PMailViewModel
import com.torsario.parsai.ui.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector whose behaviour depends on [mode]:
 * 0 - filters inbox messages by an [InboxFilterState] and forwards them sorted,
 * 1 - filters inbox messages by an [InboxFolder] and forwards them sorted,
 * 2 - filters inbox messages by a [MessageType] and forwards them sorted,
 * 3 - stores an unread count for a mail folder in the mail UI state,
 * 4 - appends streamed text to a chat response.
 */
class InboxFilterCollector(
    val mode: Int,
    val first: Any?,
    val second: Any?
) : FlowCollector<Any?> {

    /**
     * Builds a mode-2 collector, so first holds the MessageType and second the downstream
     * collector.
     */
    constructor(targetCollector: FlowCollector<*>, messageType: MessageType) :
        this(2, messageType, targetCollector)

    /**
     * Modes 0 to 2 cast first, second and the list without checks; a wrong argument type fails
     * with ClassCastException at emit time.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun filterAndEmit(messages: List<*>) {
        when (mode) {
            // Filters apply in sequence, each narrowing the previous result, so the order does not
            // change the final set.
            0 -> {
                val filter = first as InboxFilterState
                var result = messages as List<InboxMessage>
                result = when (filter.folder) {
                    InboxFolder.ALL -> result
                    InboxFolder.PATIENT -> result.filter { it.messageType == MessageType.PATIENT_MESSAGE }
                    InboxFolder.STAFF -> result.filter { it.messageType == MessageType.STAFF_MESSAGE }
                    // Here RESULTS and REFILLS rely on the InboxMessage helpers, while mode 1
                    // lists the matching types inline.
                    InboxFolder.RESULTS -> result.filter { it.isResult() }
                    InboxFolder.ORDERS -> result.filter { it.messageType == MessageType.ORDER }
                    InboxFolder.REFILLS -> result.filter { it.isRefill() }
                    InboxFolder.TASKS -> result.filter { it.messageType == MessageType.TASK }
                    InboxFolder.PRIOR_AUTH -> result.filter { it.messageType == MessageType.PRIOR_AUTH }
                    InboxFolder.REFERRALS -> result.filter { it.messageType == MessageType.REFERRAL }
                    InboxFolder.TELEPHONE -> result.filter { it.messageType == MessageType.TELEPHONE_ENCOUNTER }
                    // In mode 0 CRITICAL keeps only STAT priority, while mode 1 also keeps
                    // LAB_CRITICAL messages.
                    InboxFolder.CRITICAL -> result.filter { it.priority == MessagePriority.STAT }
                }
                if (filter.unreadOnly) {
                    result = result.filter { !it.isRead }
                }
                if (filter.flaggedOnly) {
                    result = result.filter { it.isFlagged }
                }
                val priority = filter.priority
                if (priority != null) {
                    result = result.filter { it.priority == priority }
                }
                val query = filter.searchQuery
                // A null, empty or whitespace-only query skips the search, and matching ignores
                // case. For example, "smith" matches a sender named "Smith".
                if (query != null && query.isNotBlank()) {
                    result = result.filter {
                        it.senderName.contains(query, ignoreCase = true) ||
                            it.body.contains(query, ignoreCase = true) ||
                            it.subject.contains(query, ignoreCase = true) ||
                            it.patientName?.contains(query, ignoreCase = true) == true
                    }
                }
                val patientId = filter.patientId
                if (patientId != null) {
                    result = result.filter { it.patientId == patientId }
                }
                (second as FlowCollector<Any?>).emit(result.sortedWith(s_2(9)))
            }
            // Mode 1 has no unread, flag, priority, search or patient filters; it filters by
            // folder only.
            1 -> {
                val folder = first as InboxFolder
                val all = messages as List<InboxMessage>
                val filtered = when (folder) {
                    InboxFolder.ALL -> all
                    InboxFolder.PATIENT -> all.filter { it.messageType == MessageType.PATIENT_MESSAGE }
                    InboxFolder.STAFF -> all.filter { it.messageType == MessageType.STAFF_MESSAGE }
                    InboxFolder.RESULTS -> all.filter {
                        // RESULTS spans three message types, so a new result type must be added
                        // here too.
                        it.messageType in listOf(MessageType.RESULT, MessageType.LAB_CRITICAL, MessageType.IMAGING_RESULT)
                    }
                    InboxFolder.ORDERS -> all.filter { it.messageType == MessageType.ORDER }
                    InboxFolder.REFILLS -> all.filter {
                        it.messageType in listOf(MessageType.REFILL_REQUEST, MessageType.PRESCRIPTION)
                    }
                    InboxFolder.TASKS -> all.filter { it.messageType == MessageType.TASK }
                    InboxFolder.PRIOR_AUTH -> all.filter { it.messageType == MessageType.PRIOR_AUTH }
                    InboxFolder.REFERRALS -> all.filter {
                        it.messageType in listOf(MessageType.REFERRAL, MessageType.CONSULT_REQUEST)
                    }
                    InboxFolder.TELEPHONE -> all.filter { it.messageType == MessageType.TELEPHONE_ENCOUNTER }
                    InboxFolder.CRITICAL -> all.filter {
                        it.priority == MessagePriority.STAT || it.messageType == MessageType.LAB_CRITICAL
                    }
                }
                (second as FlowCollector<Any?>).emit(filtered.sortedWith(s_2(11)))
            }
            else -> {
                // Mode 3 never reaches this branch because emit handles it directly, so else here
                // means mode 2.
                val targetCollector = second as FlowCollector<Any?>
                val type = first as MessageType
                val filtered = (messages as List<InboxMessage>).filter { it.messageType == type }
                targetCollector.emit(filtered.sortedWith(s_2(12)))
            }
        }
    }

    /**
     * Modes 0 to 2 each forward one sorted list downstream for every list received.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> filterAndEmit(value as List<*>)
            1 -> filterAndEmit(value as List<*>)
            2 -> filterAndEmit(value as List<*>)
            3 -> {
                // Any Number is accepted and truncated to Int. Adding the pair to the map replaces
                // the previous count for that folder.
                val count = (value as Number).toInt()
                val folder = second as MailFolder
                (first as PMailViewModel)._uiState.update { state ->
                    state.copy(folderCounts = state.folderCounts + (folder to count))
                }
            }
            else -> {
                // The builder keeps growing, so each chunk publishes the whole response so far,
                // not only the new text.
                val builder = (first as StringBuilder).append(value as String)
                (second as ChatViewModel)._streamingResponse.value = builder.toString()
            }
        }
    }
}
