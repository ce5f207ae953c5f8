package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxViewModel
import com.torsario.parsai.inbox.MessagePriority
import com.torsario.parsai.inbox.MessageStatus
import com.torsario.parsai.inbox.MessageType
import com.torsario.parsai.inbox.RefillStatus

/** Refill requests of the inbox by review outcome, each approved or denied in its dialog. */
@Composable
fun RefillInboxScreen(
    viewModel: InboxViewModel = hiltViewModel(),
    onBack: () -> Unit = NoOpCallback,
    onRefillClick: (InboxMessage) -> Unit = {},
    onPatientClick: (String) -> Unit = {},
) {
    val uiState = viewModel.uiState.collectAsState()
    // Starts on PENDING each time the screen enters composition.
    val filterMode = remember { mutableStateOf(RefillFilterMode.PENDING) }
    val selectedRefill = remember { mutableStateOf<InboxMessage?>(null) }
    val showApproveDialog = remember { mutableStateOf(false) }
    val showDenyDialog = remember { mutableStateOf(false) }
    // Approved and denied requests are both completed by the handlers; the message's refill request
    // keeps the denial.
    val refills = viewModel.refills.collectAsState()
    // Both approved and denied refills end up COMPLETED, so a denial is found by messageId in
    // refills. For example, a COMPLETED refill with a DENIED entry lists under Denied only, while
    // one with no entry, or an entry in any other status, lists under Approved.
    val refillMessages = uiState.value.messages.filter {
        val denied = refills.value.any { refill -> refill.messageId == it.messageId && refill.status == RefillStatus.DENIED }
        it.isRefill() && when (filterMode.value) {
            // Pending means not yet acted on, which is UNREAD or READ. Other statuses such as
            // PENDING_COSIGN show up only under All.
            RefillFilterMode.PENDING -> it.status == MessageStatus.UNREAD || it.status == MessageStatus.READ
            RefillFilterMode.APPROVED -> it.status == MessageStatus.COMPLETED && !denied
            RefillFilterMode.DENIED -> it.status == MessageStatus.COMPLETED && denied
            RefillFilterMode.ALL -> true
        }
    }
    Scaffold(
        topBar = { InboxSubScreenTopBar("Refill Requests", onBack) },
        content = { RefillInboxScreenColumnContent(refillMessages, filterMode, uiState, onRefillClick, onPatientClick, selectedRefill, showApproveDialog, showDenyDialog)(it) },
    )
    // Read into a local so the null check holds for both dialogs below, since a State's value
    // cannot be smart-cast.
    val refill = selectedRefill.value
    if (showApproveDialog.value && refill != null) {
        // Rebuilt on each composition. It captures the state holders, not their current values.
        val approve = ApproveRefillHandler(viewModel, selectedRefill, showApproveDialog)
        // Remembered inside the if, so sendToPharmacy resets to true each time the approve dialog
        // reopens.
        val sendToPharmacy = remember { mutableStateOf(true) }
        // The dialog's quantity, refills and notes are forwarded with the pharmacy flag added as
        // the fourth argument.
        ApproveRefillDialog(refill, ApproveDialogDismiss(showApproveDialog, selectedRefill), { quantity, refills, notes -> approve(quantity, refills, notes, sendToPharmacy.value) }, sendToPharmacy)
    }
    if (showDenyDialog.value && refill != null) {
        val dismiss = DenyDialogDismissHandler(showDenyDialog, selectedRefill)
        DenyRefillDialog(refill, { dismiss() }, DenyReasonHandler(viewModel, selectedRefill, showDenyDialog)::invoke)
    }
}

/**
 * Without a passed sendToPharmacy, the dialog keeps its own flag, which starts as true.
 */
@Composable
fun ApproveRefillDialog(
    message: InboxMessage,
    onDismiss: () -> Unit,
    onApprove: (Int?, Int?, String?) -> Unit,
    sendToPharmacy: MutableState<Boolean> = remember { mutableStateOf(true) },
) {
    // Kept as text while typing. onApprove takes Int?, so the confirm button does the conversion.
    val quantity = remember { mutableStateOf("") }
    val refills = remember { mutableStateOf("") }
    val notes = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Approve Refill") },
        text = { ApproveRefillDialogContent(message, quantity, refills, notes, sendToPharmacy)() },
        confirmButton = { ApproveRefillConfirmButton(onApprove, quantity, refills, notes) },
        dismissButton = { ApproveRefillDismissButton(onDismiss) },
    )
}

@Composable
fun RefillFilterTabs(selectedFilter: RefillFilterMode, pendingCount: Int, onFilterSelect: (RefillFilterMode) -> Unit) {
    // The selected index comes from the enum ordinal, so the tabs must stay in RefillFilterMode
    // declaration order.
    TabRow(selectedTabIndex = selectedFilter.ordinal) {
        // Only the Pending tab carries a count.
        Tab(selectedFilter == RefillFilterMode.PENDING, SelectPendingFilter(onFilterSelect), text = { PendingTabContent(pendingCount)() })
        Tab(selectedFilter == RefillFilterMode.APPROVED, SelectApprovedFilter(onFilterSelect), text = { Text("Approved") })
        Tab(selectedFilter == RefillFilterMode.DENIED, SelectDeniedFilter(onFilterSelect), text = { Text("Denied") })
        Tab(selectedFilter == RefillFilterMode.ALL, SelectAllFilter(onFilterSelect), text = { Text("All") })
    }
}

@Composable
fun EmptyRefillsState(filterMode: RefillFilterMode) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Uses the lowercased enum name, e.g. "No pending refill requests". ALL gets its own
        // wording.
        Text(if (filterMode == RefillFilterMode.ALL) "No refill requests" else "No ${filterMode.name.lowercase()} refill requests")
    }
}

@Composable
fun RefillListItem(message: InboxMessage, onClick: () -> Unit, onPatientClick: () -> Unit, onApprove: () -> Unit, onDeny: () -> Unit) {
    Column(Modifier.fillMaxWidth().combinedClickable(onClick = onClick).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(message.subject, style = MaterialTheme.typography.titleSmall)
        Text(message.body, style = MaterialTheme.typography.bodySmall, maxLines = 2)
        Card(onClick = onPatientClick, modifier = Modifier.fillMaxWidth()) { RefillListItemContent(message)(this) }
        // Approve and Deny show only for UNREAD or READ, the same statuses the PENDING filter
        // uses.
        if (message.status == MessageStatus.UNREAD || message.status == MessageStatus.READ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onDeny) { Text("Deny") }
                Button(onClick = onApprove) { Text("Approve") }
            }
        }
    }
}

/** Result messages by filter, selected for batch signing or signed one by one in quick review. */
@Composable
fun ResultsInboxScreen(
    viewModel: InboxViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onResultClick: (InboxMessage) -> Unit = {},
    onPatientClick: (String) -> Unit = {},
) {
    val uiState = viewModel.uiState.collectAsState()
    val filterMode = remember { mutableStateOf(ResultFilterMode.ALL) }
    val selectedResults = remember { mutableStateOf(emptySet<String>()) }
    val showQuickReview = remember { mutableStateOf(false) }
    val quickReviewIndex = remember { mutableStateOf(0) }
    val resultMessages = uiState.value.messages.filter {
        it.isResult() && when (filterMode.value) {
            ResultFilterMode.ALL -> true
            // Either STAT priority or the LAB_CRITICAL type is enough to count as abnormal.
            ResultFilterMode.ABNORMAL -> it.priority == MessagePriority.STAT || it.messageType == MessageType.LAB_CRITICAL
            // PENDING keeps everything not COMPLETED. Its tab reads "Unread", but it filters on
            // status, not isRead.
            ResultFilterMode.PENDING -> it.status != MessageStatus.COMPLETED
            ResultFilterMode.REVIEWED -> it.status == MessageStatus.COMPLETED
        }
    }
    Scaffold(
        topBar = {
            InboxSubScreenTopBar("Results", onBack) {
                // Quick review always restarts at the first unread result.
                IconButton(onClick = { quickReviewIndex.value = 0; showQuickReview.value = true }, content = QuickReviewIcon)
            }
        },
        content = ResultsInboxContent(resultMessages, filterMode, selectedResults, viewModel, onResultClick, onPatientClick),
    )
    // Taken when the review opens, so a result signed in the review keeps its place in it.
    val unread = remember(showQuickReview.value) { resultMessages.filter { !it.isRead } }
    // The bound check closes the review once the index passes the last unread result, keeps
    // results[currentIndex] in range, and shows nothing when no result is unread.
    if (showQuickReview.value && quickReviewIndex.value < unread.size) {
        // The trailing lambda is onPrevious and decrements the index by one.
        QuickReviewDialog(
            unread,
            quickReviewIndex.value,
            DismissQuickReviewAction(showQuickReview),
            SignAndAdvanceAction(viewModel, unread, quickReviewIndex, showQuickReview),
            AdvanceQuickReviewAction(unread, quickReviewIndex, showQuickReview),
        ) { quickReviewIndex.value-- }
    }
}

@Composable
fun ResultFilterTabs(filterMode: ResultFilterMode, criticalCount: Int, unreadCount: Int, onFilterChange: (ResultFilterMode) -> Unit) {
    // The selected index comes from the enum ordinal, so the tabs must stay in ResultFilterMode
    // declaration order.
    TabRow(selectedTabIndex = filterMode.ordinal) {
        Tab(filterMode == ResultFilterMode.ALL, { onFilterChange(ResultFilterMode.ALL) }, text = AllResultsTabLabel)
        Tab(filterMode == ResultFilterMode.ABNORMAL, { onFilterChange(ResultFilterMode.ABNORMAL) }, text = { Text("Abnormal ($criticalCount)") })
        Tab(filterMode == ResultFilterMode.PENDING, { onFilterChange(ResultFilterMode.PENDING) }, text = { Text("Unread ($unreadCount)") })
        Tab(filterMode == ResultFilterMode.REVIEWED, { onFilterChange(ResultFilterMode.REVIEWED) }, text = ReviewedResultsTabLabel)
    }
}

@Composable
fun BatchActionBar(selectedCount: Int, onSelectAll: () -> Unit, onClearSelection: () -> Unit, onBatchSign: () -> Unit) {
    Surface(tonalElevation = 3.dp) { BatchSelectBarContent(onClearSelection, selectedCount, onSelectAll, onBatchSign)() }
}

@Composable
fun EmptyResultsState(filterMode: ResultFilterMode) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // For example "No abnormal results". PENDING reads "No pending results" even though its
        // tab says Unread.
        Text(if (filterMode == ResultFilterMode.ALL) "No results" else "No ${filterMode.name.lowercase()} results")
    }
}

/** One result: a check box while selecting, patient and subject, the critical badge and a sign button. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ResultMessageRow(
    message: InboxMessage,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onPatientClick: () -> Unit,
    onSign: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick).padding(horizontal = 8.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Ticking the checkbox runs the same handler as a long press on the row.
        Checkbox(checked = isSelected, onCheckedChange = { onLongClick() })
        Column(Modifier.weight(1f)) {
            // The name has its own click, so tapping it opens the patient instead of firing the
            // row's onClick.
            Text(message.patientName ?: "Unknown Patient", style = MaterialTheme.typography.labelLarge, modifier = Modifier.combinedClickable(onClick = onPatientClick))
            Text(message.subject, style = MaterialTheme.typography.bodyMedium)
        }
        if (message.messageType == MessageType.LAB_CRITICAL) Badge(content = { CriticalBadgeLabel() })
        // The sign button shows only for results not yet completed.
        if (message.status != MessageStatus.COMPLETED) IconButton(onClick = onSign, content = ResultSignIcon)
    }
}

@Composable
fun QuickReviewDialog(
    results: List<InboxMessage>,
    currentIndex: Int,
    onDismiss: () -> Unit,
    onSign: (InboxMessage) -> Unit,
    onSkip: () -> Unit,
    onPrevious: () -> Unit,
) {
    // currentIndex must be a valid index into results. The caller checks the upper bound before
    // composing this.
    val current = results[currentIndex]
    // The title is 1-based: index 0 of 5 results reads "Quick Review 1 of 5".
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Quick Review ${currentIndex + 1} of ${results.size}") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(current.patientName ?: "Unknown Patient", style = MaterialTheme.typography.titleSmall)
                Text(current.subject, style = MaterialTheme.typography.bodyMedium)
                Text(current.body, style = MaterialTheme.typography.bodySmall)
            }
        },
        confirmButton = { QuickReviewDialogActions(currentIndex, onPrevious, onSkip, onSign, current)() },
        dismissButton = { QuickReviewDismissButton(onDismiss)() },
    )
}

/** Top bar of the refill and results screens: back, the title and the screen's actions. */
@Composable
internal fun InboxSubScreenTopBar(title: String, onBack: () -> Unit, actions: @Composable () -> Unit = {}) {
    // actions is called inside the RowScope actions slot but takes no receiver, so it cannot use
    // RowScope modifiers.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") } },
        actions = { actions() },
    )
}
