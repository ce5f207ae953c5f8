/*
 * Builds the mail screen's composable pieces from state and callbacks passed in, so none of these
 * functions keeps mail data of its own. The drawer lists every MailFolder entry with its unread
 * badge. The top bar pieces wrap fixed icons and a single-line search field. The compose sheet
 * reads the compose and UI state on each composition and turns every user edit into a
 * PMailViewModel call. The message detail sheet keeps two local flags, one for the overflow menu
 * and one for the delete confirmation, and onDelete is reached only through that confirmation
 * dialog.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.scribe.ScribeViewModel
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.automirrored.filled.ReplyAll
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.torsario.parsai.pmail.ComposeState
import com.torsario.parsai.pmail.MailFolder
import com.torsario.parsai.pmail.MailMessage
import com.torsario.parsai.pmail.MailPriority
import com.torsario.parsai.pmail.MailUiState
import com.torsario.parsai.pmail.MedicalTemplate
import com.torsario.parsai.pmail.PMailViewModel
import java.io.File
import java.text.DateFormat
import java.util.Date

/**
 * The pieces PMailScreen calls by name: folder drawer entries, top bar slots, the message detail
 * sheet and the compose sheet bound to the view model.
 */

/** Mail is composed from every folder except the trash. */
val MailFolder.isSendable: Boolean get() = this != MailFolder.TRASH

@Composable
internal fun MailFolderDrawerContent(folderUnreadCounts: Map<MailFolder, Int>, selectedFolder: MailFolder, onFolderSelected: (MailFolder) -> Unit) {
    // The drawer header is plain text above a divider, not a selectable item.
    Text("PMail", modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
    HorizontalDivider()
    // Items follow the declaration order of MailFolder, and every folder appears even when the map
    // has no count for it.
    MailFolder.entries.forEach { folder ->
        val unread = folderUnreadCounts[folder] ?: 0
        // A folder missing from folderUnreadCounts counts as 0, and the badge is composed only
        // when the count is above 0. A count of 3 shows "3", while 0 or a missing key shows no
        // badge.
        NavigationDrawerItem(
            label = { Text(folder.displayName) },
            selected = folder == selectedFolder,
            onClick = { onFolderSelected(folder) },
            icon = { Icon(iconForFolder(folder), contentDescription = null) },
            badge = { if (unread > 0) Badge { Text(unread.toString()) } },
            modifier = Modifier.padding(horizontal = 12.dp)
        )
    }
}

internal fun SemanticsPropertyReceiver.MailMessageItemDescription(message: MailMessage) {
    // Read messages get no prefix. An unread message with fromName "Clinic" and subject "Labs"
    // reads "Unread, from Clinic: Labs", and the same message once read reads "from Clinic: Labs".
    contentDescription = (if (message.isRead) "" else "Unread, ") + "from ${message.fromName}: ${message.subject}"
}

@Composable
internal fun PMailTopBarTitle(selectedFolder: MailFolder) = Text(selectedFolder.displayName)

@Composable
internal fun PMailTopBarMenuButton(onMenuClick: () -> Unit) = IconButton(onClick = onMenuClick) { PMailMenuIcon() }

@Composable
internal fun PMailTopBarSearchButton(onSearchClick: () -> Unit) = IconButton(onClick = onSearchClick) { PMailSearchIcon() }

@Composable
internal fun SearchTopBarField(query: String, onQueryChange: (String) -> Unit) =
    TextField(value = query, onValueChange = onQueryChange, placeholder = { SearchPlaceholderLambda() }, singleLine = true)

@Composable
internal fun SearchTopBarCloseButton(onClose: () -> Unit) = IconButton(onClick = onClose) { CloseSearchIconLambda() }

@Composable
internal fun SearchTopBarClearButton(query: String, onQueryChange: (String) -> Unit) {
    // The clear button shows only while there is text, and clearing sends an empty query through
    // the same onQueryChange path as typing.
    if (query.isNotEmpty()) IconButton(onClick = { onQueryChange("") }) { ClearSearchIconLambda() }
}

/** The compose sheet with its callbacks bound to the view model. */
@Composable
internal fun PMailComposeSheet(composeState: State<ComposeState>, uiState: State<MailUiState>, model: PMailViewModel) {
    // Every lambda below captures this value, so adding or removing a recipient builds on the
    // lists seen at the last composition.
    val state = composeState.value
    // The scribe part's stored sessions, each of which can start a message from its note.
    val scribeNotes = hiltViewModel<ScribeViewModel>().sessions.collectAsState()
    // The context supplies both the cache directory and the content resolver for copying
    // attachments.
    val context = LocalContext.current
    // The switch maps true to HIGH and false to NORMAL. Adding a recipient with a null name uses
    // the address as the name, which keeps toNames the same length and order as toAddresses.
    // Removing drops the first matching address and the name at that same index, and an address
    // not in the list leaves the names unchanged. A template is looked up by its display name, and
    // first throws if no MedicalTemplate has that name.
    ComposeSheet(
        composeState = state,
        isBusy = uiState.value.isSending,
        onSubjectChange = UpdateSubjectHandler(model),
        onBodyChange = UpdateBodyHandler(model),
        onHighPriorityChange = { high -> UpdatePriorityHandler(model)(if (high) MailPriority.HIGH else MailPriority.NORMAL) },
        onAddRecipient = { address, name -> model.updateRecipients(to = state.toAddresses + address, toNames = state.toNames + (name ?: address)) },
        onRemoveRecipient = { address ->
            val i = state.toAddresses.indexOf(address)
            model.updateRecipients(to = state.toAddresses - address, toNames = state.toNames.filterIndexed { j, _ -> j != i })
        },
        onCcBccChange = { cc, bcc -> model.updateRecipients(cc = cc, bcc = bcc) },
        onApplyTemplate = { name -> model.applyTemplate(MedicalTemplate.entries.first { it.displayName == name }) },
        // Mail sends files of this device (MailAttachment.localPath): a picked document is copied into the cache.
        onAddAttachment = { uri: Uri, name, mimeType, size ->
            val file = File(context.cacheDir, name).apply { context.contentResolver.openInputStream(uri)?.use { input -> outputStream().use { input.copyTo(it) } } }
            model.addAttachment(Uri.fromFile(file), name, mimeType, size)
        },
        onRemoveAttachment = model::removeAttachment,
        onToggleReadReceipt = { model.toggleReadReceipt() },
        onSaveDraft = SaveDraftAction(model),
        onSend = SendMessageAction(model),
        onDismiss = CloseComposeAction(model),
        scribeNotes = scribeNotes.value,
        onScribeNote = model::openComposeWithScribeNote,
    )
}

/** A message read in full, with reply, forward, archive and delete (after a confirmation). */
@Composable
fun MessageDetailSheet(
    message: MailMessage,
    onReply: () -> Unit,
    onReplyAll: () -> Unit,
    onForward: () -> Unit,
    onDelete: () -> Unit,
    onArchive: () -> Unit,
    onDismiss: () -> Unit,
) {
    val haptics = LocalHapticFeedback.current
    // The menu's expanded flag lives only in this composition and starts closed.
    val showMoreMenu = remember { mutableStateOf(false) }
    // While this flag is true the confirmation dialog below is composed, and it starts false each
    // time the sheet enters composition.
    val showDeleteConfirm = remember { mutableStateOf(false) }
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // The button and the DropdownMenu share the showMoreMenu state, and the menu shows
            // whenever its value is true.
            IconButton(onClick = ShowMoreMenuAction(showMoreMenu)) { MessageDetailMoreIcon() }
            DropdownMenu(expanded = showMoreMenu.value, onDismissRequest = HideMoreMenuAction(showMoreMenu)) {
                // The returned item builder is applied to the DropdownMenu's column scope so that
                // its items lay out inside the menu.
                MoreMenuItems(message, clipboardManager, showMoreMenu, context)(this)
            }
            // This button receives the confirmation flag but not onDelete, so deleting always goes
            // through the dialog at the end of this function.
            IconButton(onClick = DeleteClick(haptics, showDeleteConfirm)) { MessageDetailDeleteIcon() }
            IconButton(onClick = onDismiss) { MessageDetailCloseIcon() }
        }
        Text(message.subject, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(8.dp))
        // The sender is shown in the form "Name <address>".
        Text("${message.fromName} <${message.fromAddress}>", style = MaterialTheme.typography.titleSmall)
        // The To line is always drawn, even with no addresses, and joinToString separates the
        // addresses with ", ".
        Text("To: " + message.toAddresses.joinToString(), style = MaterialTheme.typography.bodySmall)
        // The Cc line is left out entirely when there are no Cc addresses.
        if (message.ccAddresses.isNotEmpty()) Text("Cc: " + message.ccAddresses.joinToString(), style = MaterialTheme.typography.bodySmall)
        // The timestamp is read as epoch milliseconds and formatted in the device's default locale
        // and time zone.
        Text(DateFormat.getDateTimeInstance().format(Date(message.timestamp)), style = MaterialTheme.typography.bodySmall)
        // The patient row appears only when patientName is not null, and it is applied to this
        // Column's scope.
        message.patientName?.let { PatientLinkRow(it, message)(this) }
        HorizontalDivider(Modifier.padding(vertical = 12.dp))
        Text(message.body, style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each action button receives haptics together with its callback.
            TextButton(onClick = ReplyClick(haptics, onReply)) { Icon(Icons.AutoMirrored.Filled.Reply, null); Text("Reply") }
            TextButton(onClick = ReplyAllClick(haptics, onReplyAll)) { Icon(Icons.AutoMirrored.Filled.ReplyAll, null); Text("Reply all") }
            TextButton(onClick = ForwardClick(haptics, onForward)) { Icon(Icons.AutoMirrored.Filled.Forward, null); Text("Forward") }
            TextButton(onClick = ArchiveClick(haptics, onArchive)) { Icon(Icons.Default.Archive, null); Text("Archive") }
        }
    }
    // The dialog sits outside the Column and is composed only while the flag is set. Its confirm
    // button is the only place onDelete is passed, and both that button and cancel receive the
    // flag.
    if (showDeleteConfirm.value) {
        AlertDialog(
            onDismissRequest = DismissDeleteConfirm(showDeleteConfirm),
            title = { Text("Delete message?") },
            confirmButton = { DeleteConfirmButton(onDelete, showDeleteConfirm)() },
            dismissButton = { CancelDeleteButton(showDeleteConfirm)() },
        )
    }
}
