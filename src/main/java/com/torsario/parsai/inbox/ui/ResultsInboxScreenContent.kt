/*
 * Builds the scaffold body of the results inbox as a lambda that takes the scaffold padding, plus
 * three callback factories for the quick review. The body reads the given result list and writes
 * two shared states: filterMode through the tabs, and selectedResults, a set of message ids,
 * through row taps and the batch bar. Signing always goes through viewModel.signMessage. The
 * quick-review factories share quickReviewIndex and showQuickReview and count unread items in the
 * list they capture when they are created.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxViewModel
import com.torsario.parsai.inbox.MessagePriority
import com.torsario.parsai.inbox.MessageType

/**
 * Scaffold content of the results inbox: filter tabs with critical/unread counts,
 * a batch action bar while results are selected, and either an empty state or the result list.
 */
internal fun ResultsInboxContent(
    resultMessages: List<InboxMessage>,
    filterMode: MutableState<ResultFilterMode>,
    selectedResults: MutableState<Set<String>>,
    viewModel: InboxViewModel,
    onResultClick: (InboxMessage) -> Unit,
    onPatientClick: (String) -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // A message that is both STAT and LAB_CRITICAL still counts once, because count checks
        // each element one time.
        val criticalCount = resultMessages.count {
            it.priority == MessagePriority.STAT || it.messageType == MessageType.LAB_CRITICAL
        }
        val unreadCount = resultMessages.count { !it.isRead }
        // remember with no keys keeps one lambda for this call site, so the tabs get the same
        // callback instance on every recomposition.
        val onFilterChange = remember { { mode: ResultFilterMode -> filterMode.value = mode } }
        ResultFilterTabs(filterMode.value, criticalCount, unreadCount, onFilterChange)

        // The batch bar exists only while at least one id is selected, and clearing the set
        // removes it.
        if (selectedResults.value.isNotEmpty()) {
            val onClearSelection = remember { { selectedResults.value = emptySet() } }
            // The arguments are the selected count, select-all, clear, and batch sign. Select-all
            // replaces the set with every id in the current list.
            BatchActionBar(
                selectedResults.value.size,
                { selectedResults.value = resultMessages.map { it.messageId }.toSet() },
                onClearSelection,
                {
                    // Every selected id is signed, and then the set is emptied so the bar
                    // disappears. For example, a selection {a, b} leads to two signMessage calls
                    // and then an empty set.
                    selectedResults.value.forEach { viewModel.signMessage(it) }
                    selectedResults.value = emptySet()
                },
            )
        }

        if (resultMessages.isEmpty()) {
            EmptyResultsState(filterMode.value)
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Keys must be unique, because LazyColumn throws when two items share a key, so
                // messageId must not repeat within the list.
                items(resultMessages, key = { it.messageId }) { message ->
                    // While a selection is active, taps toggle selection instead of opening the result.
                    val toggleSelection = {
                        val current = selectedResults.value
                        selectedResults.value =
                            if (message.messageId in current) current - message.messageId else current + message.messageId
                    }
                    // The second callback always toggles selection, which is how the first
                    // selection starts. The third forwards patientId only when it is non-null.
                    ResultMessageRow(
                        message,
                        message.messageId in selectedResults.value,
                        {
                            // Once a selection exists, tapping a row toggles it instead of opening
                            // the result.
                            if (selectedResults.value.isNotEmpty()) toggleSelection() else onResultClick(message)
                        },
                        { toggleSelection() },
                        { message.patientId?.let(onPatientClick) },
                        { viewModel.signMessage(message.messageId) },
                    )
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * After signing, the index advances only while another unread item remains. With 3 unread, index 0
 * becomes 1, and index 2 closes the review.
 */
internal fun SignAndAdvance(viewModel: InboxViewModel, resultMessages: List<InboxMessage>, quickReviewIndex: MutableState<Int>, showQuickReview: MutableState<Boolean>): (InboxMessage) -> Unit = {
         cMessage ->
        viewModel.signMessage(cMessage.messageId)
        val nextUnread = resultMessages.filter { !it.isRead }
        if (quickReviewIndex.value < nextUnread.size - 1) quickReviewIndex.value++ else showQuickReview.value = false
    }

/**
 * With no unread items, size - 1 is -1, so the check fails and the review closes.
 */
internal fun AdvanceQuickReview(resultMessages: List<InboxMessage>, quickReviewIndex: MutableState<Int>, showQuickReview: MutableState<Boolean>): () -> Unit = {
        val unread = resultMessages.filter { !it.isRead }
        if (quickReviewIndex.value < unread.size - 1) quickReviewIndex.value++ else showQuickReview.value = false
    }

/**
 * Only the flag changes, so the index keeps its last value.
 */
internal fun DismissQuickReview(showQuickReview: MutableState<Boolean>): () -> Unit = {
        showQuickReview.value = false
    }
