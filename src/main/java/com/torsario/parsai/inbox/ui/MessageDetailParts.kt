/*
 * Builds the parts of the message detail screen. The three internal builders return composable
 * lambdas for Scaffold slots, and each one treats a null message as still loading: the title falls
 * back to "Message" with no star, the bottom bar stays empty and the body shows a spinner. Star,
 * sign and complete go straight to InboxViewModel, and forward hands the message id to the caller.
 * Reply, route and defer only flip dialog flags held by the caller. The dialogs at the end keep
 * their own remembered state.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxThread
import com.torsario.parsai.inbox.InboxViewModel
import com.torsario.parsai.inbox.MessageAction
import com.torsario.parsai.inbox.MessageStatus
import com.torsario.parsai.inbox.RoutingPool
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Top bar of the message detail screen: back, the subject, and the star toggle. */
internal fun messageDetailTopBar(onBack: () -> Unit, message: InboxMessage?, viewModel: InboxViewModel): @Composable () -> Unit = {
    TopAppBar(
        title = { Text(message?.subject ?: "Message", maxLines = 1) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") } },
        actions = {
            message?.let {
                // The icon follows it.isStarred of the message passed in. After toggleStarred, the
                // filled star appears only once the caller recomposes with the updated message.
                IconButton(onClick = { viewModel.toggleStarred(it.messageId) }) {
                    Icon(if (it.isStarred) Icons.Default.Star else Icons.Default.StarBorder, contentDescription = "Star")
                }
            }
        },
    )
}

/** Bottom bar of the message detail screen: the action bar of the open message. */
internal fun messageDetailBottomBar(
    message: InboxMessage?,
    setShowQuickReply: (Boolean) -> Unit,
    onForward: (String) -> Unit,
    viewModel: InboxViewModel,
    setShowRouteDialog: (Boolean) -> Unit,
    setShowDeferDialog: (Boolean) -> Unit,
): @Composable () -> Unit = {
    message?.let {
        // Reply, route and defer only set the caller's flags to true. Nothing here sets them back
        // to false, so closing those dialogs is up to the caller.
        MessageActionBar(
            message = it,
            onReply = { setShowQuickReply(true) },
            onForward = { onForward(it.messageId) },
            onSign = { viewModel.signMessage(it.messageId) },
            onComplete = { viewModel.markAsComplete(it.messageId) },
            onRoute = { setShowRouteDialog(true) },
            onDefer = { setShowDeferDialog(true) },
        )
    }
}

/** Scaffold body: a progress indicator until the message is selected, then the message items. */
internal fun messageDetailBody(
    message: InboxMessage?,
    thread: InboxThread?,
    onPatientClick: (String) -> Unit,
    viewModel: InboxViewModel,
): @Composable (PaddingValues) -> Unit = { values ->
    if (message == null) {
        // padding(values) keeps the spinner centred in the space between the Scaffold bars rather
        // than under them.
        Box(Modifier.fillMaxSize().padding(values), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    } else {
        // The thread may be null here. It is handed to addMessageDetailItems unchanged, together
        // with the non-null message.
        LazyColumn(Modifier.fillMaxSize().padding(values)) { addMessageDetailItems(message, thread, viewModel, onPatientClick) }
    }
}

/**
 * Raised action bar for one message; each button callback is passed through untouched.
 */
@Composable
fun MessageActionBar(
    message: InboxMessage,
    onReply: () -> Unit,
    onForward: () -> Unit,
    onSign: () -> Unit,
    onComplete: () -> Unit,
    onRoute: () -> Unit,
    onDefer: () -> Unit,
) {
    Surface(tonalElevation = 3.dp) {
        // The arguments are positional and not in the parameter order: message comes third and
        // onRoute comes before onComplete. Most of them share the type () -> Unit, so reordering
        // them would wire buttons to the wrong actions without a compile error.
        MessageActionBarLambda(onReply, onForward, message, onSign, onRoute, onComplete, onDefer)()
    }
}

/** Message type, subject, sender and time, and the patient card that opens the chart. */
@Composable
fun MessageHeader(message: InboxMessage, onPatientClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The chip's click handler is the fixed messageHeaderChipClick and is not tied to this
            // message; only the label depends on the message.
            AssistChip(onClick = messageHeaderChipClick, label = messageTypeLabel(message))
            // Priority and status show their constant names as they are, so a status of
            // PENDING_COSIGN appears with its underscore.
            Text(message.priority.name, style = MaterialTheme.typography.labelMedium)
            Text(message.status.name, style = MaterialTheme.typography.labelMedium)
        }
        Text(message.subject, style = MaterialTheme.typography.titleLarge)
        Text("From: ${message.senderName}", style = MaterialTheme.typography.bodyMedium)
        // A new formatter is built on each recomposition using the device locale. It gives the
        // abbreviated month, day, year and 12-hour time with AM or PM.
        Text(SimpleDateFormat("MMM d, yyyy h:mm a", Locale.getDefault()).format(message.timestamp), style = MaterialTheme.typography.bodySmall)
        // The patient card appears only for messages tied to a patient. onPatientClick takes no
        // id, so the caller must bind the patient itself.
        if (message.patientId != null) {
            Spacer(Modifier.height(8.dp))
            Card(
                onClick = onPatientClick,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
                content = patientInfoRow(message),
            )
        }
    }
}

/**
 * The default modifier carries the 16 dp padding. A caller passing its own modifier loses that
 * padding unless it adds it back.
 */
@Composable
fun MessageBody(message: InboxMessage, modifier: Modifier = Modifier.padding(16.dp)) {
    Text(message.body, modifier = modifier, style = MaterialTheme.typography.bodyLarge)
}

/** One message of the conversation; the open message is tinted. */
@Composable
fun ThreadMessageItem(message: InboxMessage, isCurrent: Boolean) {
    // Every thread entry uses the same card layout, and only the container color marks the open
    // message. The time pattern here leaves out the year that the header shows.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isCurrent) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
        ),
    ) { ThreadMessageItemLambda1(message, SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()))(this) }
}

@Composable
fun AttachmentsSection(message: InboxMessage) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp), content = AttachmentsBarContent)
}

/** The sign, co-sign and complete actions the message still needs. */
@Composable
fun RelatedActions(message: InboxMessage, onAction: (MessageAction) -> Unit) {
    // Actions are listed in the fixed order SIGN, COSIGN, COMPLETE. For example, a message that
    // requires action and has status PENDING_COSIGN gets all three buttons. A completed message
    // that needs no action and already has its cosigner set gets none and shows an empty row.
    val actions = buildList {
        if (message.requiresAction) add(MessageAction.SIGN)
        // COSIGN is offered while the status is PENDING_COSIGN, or when co-sign is required and no
        // cosigner is recorded yet. Either condition alone is enough.
        if (message.status == MessageStatus.PENDING_COSIGN || (message.requiresCosign && message.cosignerId == null)) add(MessageAction.COSIGN)
        if (message.status != MessageStatus.COMPLETED) add(MessageAction.COMPLETE)
    }
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each button reports its own action, and its label is the action's displayName.
        actions.forEach { action -> OutlinedButton(onClick = { onAction(action) }) { Text(action.displayName) } }
    }
}

/** Pick a common phrase or type a reply, then send it. */
@Composable
fun QuickReplySheet(
    onDismiss: () -> Unit,
    onSend: (String) -> Unit,
    phrases: List<String> = listOf("Thank you, I have reviewed this.", "Please schedule a follow-up visit.", "Results are normal, no action needed."),
) {
    // Both states live only while the dialog is in composition, so the sheet starts empty each
    // time it is shown again.
    val replyText = remember { mutableStateOf("") }
    val selectedPhrase = remember { mutableStateOf<String?>(null) }
    // Send stays disabled while the text is blank, so whitespace alone can't be sent. A dismiss
    // request and Cancel both just call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Quick Reply") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The phrase cards and the text field share replyText and selectedPhrase through
                // selectQuickReplyPhrase and editQuickReplyText.
                phrases.forEach { phrase ->
                    Card(onClick = selectQuickReplyPhrase(phrase, replyText, selectedPhrase), modifier = Modifier.fillMaxWidth(), content = quickReplyPhraseContent(phrase))
                }
                OutlinedTextField(value = replyText.value, onValueChange = editQuickReplyText(replyText, selectedPhrase), label = QuickReplyTextLabel, modifier = Modifier.fillMaxWidth())
            }
        },
        confirmButton = { Button(onClick = sendQuickReply(onSend, replyText), enabled = replyText.value.isNotBlank(), content = SendReplyContent) },
        dismissButton = { TextButton(onClick = onDismiss, content = MessageDialogCancelLabel) },
    )
}

/**
 * With no viewModel argument, one is obtained from the nearest ViewModelStoreOwner, and its
 * staffRecipients list is passed into the dialog content.
 */
@Composable
fun RouteDialog(
    onDismiss: () -> Unit,
    onRouteToProvider: (String, String?, String?) -> Unit,
    onRouteToPool: (RoutingPool, String?) -> Unit,
    onRouteToOnCall: () -> Unit,
    viewModel: InboxViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
) {
    val selectedTab = remember { mutableStateOf(0) }
    val note = remember { mutableStateOf("") }
    // collectAsState keeps the list current while the dialog is open, so staff that load later
    // appear without reopening it.
    val providers = viewModel.staffRecipients.collectAsState()
    // The confirm slot is empty. Routing is started from inside the content through the three
    // route callbacks, and the note state is shared with them.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = RouteDialogTitle,
        text = { RouteDialogContent2(selectedTab, onRouteToPool, note, onRouteToOnCall, onRouteToProvider, providers.value)() },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss, content = MessageDialogCancelLabel) },
    )
}

@Composable
fun DeferDialog(onDismiss: () -> Unit, onDefer: (Date) -> Unit) {
    // Each label is paired with a count of hours. Tomorrow is paired with 24, a fixed span rather
    // than a calendar day, and Next week with 168, which is 7 × 24.
    val deferOptions = listOf("1 hour" to 1, "4 hours" to 4, "Tomorrow" to 24, "Next week" to 168)
    // With no confirm button, onDefer can only be reached through the option content.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Defer Message") },
        text = { DeferDialogOptionsLambda(deferOptions, onDefer)() },
        confirmButton = {},
        dismissButton = { DeferDialogTextButtonLambda(onDismiss)() },
    )
}
