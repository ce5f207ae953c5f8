/*
 * Draws a mail composition sheet whose message content (recipients, subject, body, priority,
 * attachments and read-receipt flag) is read from the passed ComposeState and changed only through
 * the callbacks, so edits appear only once the caller feeds an updated state back in. Local state
 * holds only transient UI: dialog and menu visibility, the Cc/Bcc reveal, the raw Cc/Bcc text and
 * the recipient still being typed. A chosen file is resolved to a name, size and MIME type before
 * it reaches onAddAttachment. The template dialog reports either a template's display name or a
 * stored scribe session, and AttachmentChip shows each attachment with its extension as a badge.
 */
package com.torsario.parsai.pmail.ui

import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.torsario.parsai.scribe.ScribeSession
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.torsario.parsai.pmail.Attachment2
import com.torsario.parsai.pmail.ComposeMode
import com.torsario.parsai.pmail.ComposeState
import com.torsario.parsai.pmail.MailPriority
import com.torsario.parsai.pmail.MedicalTemplate
import com.torsario.parsai.ui.theme.applyMinTouchTarget

// ---------------------------------------------------------------------------
// Compose message sheet
// ---------------------------------------------------------------------------

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ComposeSheet(
    composeState: ComposeState,
    isBusy: Boolean,
    onSubjectChange: (String) -> Unit,
    onBodyChange: (String) -> Unit,
    onHighPriorityChange: (Boolean) -> Unit,
    onAddRecipient: (String, String?) -> Unit,
    onRemoveRecipient: (String) -> Unit,
    onCcBccChange: (cc: List<String>, bcc: List<String>) -> Unit,
    onApplyTemplate: (String) -> Unit,
    onAddAttachment: (Uri, String, String, Long) -> Unit,
    onRemoveAttachment: (Attachment2) -> Unit,
    onToggleReadReceipt: () -> Unit,
    onSaveDraft: () -> Unit,
    onSend: () -> Unit,
    onDismiss: () -> Unit,
    // The stored scribe sessions, offered beside the templates: one starts a message from its note.
    scribeNotes: List<ScribeSession> = emptyList(),
    onScribeNote: (ScribeSession) -> Unit = {},
) {
    // Captured during composition because the file picker's result callback runs outside it and
    // still needs the content resolver.
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    // Used only by the subject field, so its Next action can move focus to the field below.
    val focusManager = LocalFocusManager.current

    // Template dialog
    var showTemplateDialog by remember { mutableStateOf(false) }

    // Overflow menu
    var showMoreMenu by remember { mutableStateOf(false) }

    // CC/BCC visibility
    var showCcBcc by remember { mutableStateOf(false) }
    // Cc and Bcc as typed: addresses separated by commas or semicolons
    var ccInput by remember { mutableStateOf(composeState.ccAddresses.joinToString(", ")) }
    // Both Cc and Bcc texts are seeded from composeState only on first composition; remember has
    // no key, so later changes to ccAddresses or bccAddresses do not rewrite what is shown here.
    var bccInput by remember { mutableStateOf(composeState.bccAddresses.joinToString(", ")) }
    val addresses = { text: String -> text.split(',', ';').map { it.trim() }.filter { it.isNotEmpty() } }

    // Text typed into the recipient field before it becomes a chip
    var recipientInput by remember { mutableStateOf("") }

    // File picker
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        val resolver = context.contentResolver
        // The fallback name is the URI's last path segment, or empty if it has none, and is kept
        // when the provider reports no display name.
        var fileName = uri.lastPathSegment.orEmpty()
        // Stays 0 when the provider returns no row or has no SIZE column.
        var fileSize = 0L
        // A null cursor skips straight to the fallbacks, and use closes the cursor even if a read
        // throws.
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndex gives -1 for a missing column, which is why both reads below
                // check for >= 0.
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                // getString can return null here even though the column exists; a null keeps the
                // fallback name.
                if (nameIndex >= 0) cursor.getString(nameIndex)?.let { fileName = it }
                if (sizeIndex >= 0) fileSize = cursor.getLong(sizeIndex)
            }
        }
        // When the resolver cannot name a type, the generic binary type is reported instead.
        val mimeType = resolver.getType(uri) ?: "application/octet-stream"
        // The attachment is passed on as uri, name, MIME type and size in that order; the file's
        // bytes are not read here.
        onAddAttachment(uri, fileName, mimeType, fileSize)
    }

    // fillMaxHeight(0.9f) caps the sheet at 90% of the available height, and imePadding keeps the
    // content above the on-screen keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .padding(horizontal = 16.dp)
            .imePadding(),
    ) {
        // ── Top bar ──────────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.applyMinTouchTarget(),
                ) {
                    Icon(Icons.Default.Close, contentDescription = "Close")
                }
                // The when is used as an expression over ComposeMode, so it must cover every mode;
                // a new mode will not compile until it gets a title here.
                val title = when (composeState.mode) {
                    ComposeMode.NEW -> "New Message"
                    ComposeMode.REPLY -> "Reply"
                    ComposeMode.REPLY_ALL -> "Reply All"
                    ComposeMode.FORWARD -> "Forward"
                }
                Text(title, style = MaterialTheme.typography.titleLarge)
            }

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                // Saving a draft needs only that nothing is in progress, so a message with no
                // recipients or subject can still be saved.
                TextButton(
                    onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onSaveDraft()
                    },
                    enabled = !isBusy
                ) {
                    Text("Save Draft")
                }
                Button(
                    onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onSend()
                    },
                    enabled = composeState.toAddresses.isNotEmpty() && composeState.subject.isNotBlank() && !isBusy,
                ) {
                    // While busy, the label becomes a 16dp spinner and both buttons are disabled,
                    // so a second send or save cannot start from this bar.
                    if (isBusy) {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                    } else {
                        Text("Send")
                    }
                }
            }
        }

        HorizontalDivider()

        // ── Scrollable body ──────────────────────────────────────────────
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
        ) {
            // To field
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "To",
                    modifier = Modifier.width(48.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Chips and the input field wrap onto new lines as recipients grow, and weight(1f)
                // leaves room for the Cc/Bcc toggle on the right.
                FlowRow(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Tapping a chip does nothing; only its trailing icon removes it, passing the
                    // address string to onRemoveRecipient.
                    composeState.toAddresses.forEach { recipient ->
                        InputChip(
                            selected = false,
                            onClick = {},
                            label = { Text(recipient) },
                            trailingIcon = {
                                Icon(
                                    Icons.Default.Close,
                                    contentDescription = "Remove",
                                    modifier = Modifier.clickable { onRemoveRecipient(recipient) },
                                )
                            },
                        )
                    }
                    // An address becomes a chip only when the keyboard's Done action fires;
                    // leaving the field with text in it adds nothing.
                    BasicTextField(
                        value = recipientInput,
                        onValueChange = { recipientInput = it },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                if (recipientInput.isNotBlank()) {
                                    // The text is trimmed and sent with a null second argument.
                                    // Blank input is ignored and stays in the field, and
                                    // duplicates are not checked here.
                                    onAddRecipient(recipientInput.trim(), null)
                                    // Cleared only after the hand-off, so the field is ready for
                                    // the next address.
                                    recipientInput = ""
                                }
                            }
                        ),
                    )
                }

                // CC/BCC reveal toggle
                IconButton(
                    onClick = { showCcBcc = !showCcBcc },
                    modifier = Modifier.applyMinTouchTarget(),
                ) {
                    // Points up while the Cc/Bcc fields are shown and down while they are hidden.
                    Icon(
                        if (showCcBcc) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                        contentDescription = "Show CC/BCC",
                    )
                }
            }
            // The typed Cc/Bcc text lives in this composable, not inside the animated content, so
            // it survives hiding and showing the fields.
            AnimatedVisibility(visible = showCcBcc) {
                CcBccFields(this, ccInput, bccInput,
                    { ccInput = it; onCcBccChange(addresses(it), addresses(bccInput)) },
                    { bccInput = it; onCcBccChange(addresses(ccInput), addresses(it)) })
            }

            HorizontalDivider()

            // Subject field
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Transparent borders make the field look like plain text, and Next moves focus
                // down toward the body.
                OutlinedTextField(
                    value = composeState.subject,
                    onValueChange = onSubjectChange,
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Subject") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) }
                    ),
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color.Transparent,
                        unfocusedBorderColor = Color.Transparent,
                    ),
                )
            }

            HorizontalDivider()

            // EMR banner (shown when patient linked)
            composeState.patientName?.let { patientName ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // No content description because the text beside it already states the link.
                    Icon(
                        Icons.Default.Person,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.width(8.dp))
                    // The banner and its divider appear only when patientName is non-null.
                    Text(
                        "Linked to patient: $patientName",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // The ID is added only when patientId is also set, producing for example
                    // "Linked to patient: P (ID: 42)".
                    composeState.patientId?.let { id ->
                        Text(
                            " (ID: $id)",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                HorizontalDivider()
            }

            // Body field
            OutlinedTextField(
                value = composeState.body,
                onValueChange = onBodyChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 200.dp),
                placeholder = { Text("Compose email") },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                ),
            )

            // Attachments section
            if (composeState.attachments.isNotEmpty()) {
                // The whole attachments section, divider included, is left out when the list is
                // empty.
                HorizontalDivider()
                Text(
                    "Attachments",
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.labelMedium,
                )
                // Scrolls horizontally, across the vertical scroll of the surrounding body column.
                LazyRow(
                    contentPadding = PaddingValues(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each chip's remove action passes its own Attachment2 object to
                    // onRemoveAttachment.
                    items(composeState.attachments) { attachment ->
                        AttachmentChip(attachment, onRemove = { onRemoveAttachment(attachment) })
                    }
                }
            }
        }

        // This divider and the toolbar below sit outside the weighted body column, so they stay in
        // place while the body scrolls.
        HorizontalDivider()

        // ── Bottom toolbar ───────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Action buttons
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
                // Attach file
                IconButton(
                    onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        filePicker.launch("*/*")
                    },
                    modifier = Modifier.applyMinTouchTarget(),
                ) {
                    Icon(Icons.Default.Add, contentDescription = "Attach file")
                }

                // Insert template
                IconButton(
                    onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        showTemplateDialog = true
                    },
                    modifier = Modifier.applyMinTouchTarget(),
                ) {
                    // This only opens the dialog; a template is applied through onApplyTemplate
                    // after a choice is made.
                    Icon(Icons.Default.Edit, contentDescription = "Insert template")
                }

                // Priority menu
                Box(contentAlignment = Alignment.TopStart) {
                    IconButton(
                        onClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            showMoreMenu = true
                        },
                        modifier = Modifier.applyMinTouchTarget(),
                    ) {
                        // Shows a warning icon while priority is HIGH, so the flag is visible
                        // without opening the menu.
                        Icon(
                            if ((composeState.priority == MailPriority.HIGH)) Icons.Default.Warning else Icons.Default.MoreVert,
                            contentDescription = "More options",
                        )
                    }
                    DropdownMenu(
                        expanded = showMoreMenu,
                        onDismissRequest = { showMoreMenu = false },
                    ) {
                        // A single item toggles priority. Its label names the priority it switches
                        // to, and onHighPriorityChange receives the opposite of the current HIGH
                        // state: any non-HIGH priority sends true. The menu closes after the tap.
                        DropdownMenuItem(
                            text = { Text(if ((composeState.priority == MailPriority.HIGH)) "Normal priority" else "High priority") },
                            onClick = {
                                onHighPriorityChange(!(composeState.priority == MailPriority.HIGH))
                                showMoreMenu = false
                            },
                        )
                    }
                }
            }

            // Read receipt checkbox
            Row(
                modifier = Modifier.clickable { onToggleReadReceipt() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The new boolean is ignored and the flag is flipped through onToggleReadReceipt.
                // The box follows composeState, so it changes only after the caller updates the
                // state.
                Checkbox(
                    checked = composeState.readReceiptRequested,
                    onCheckedChange = { onToggleReadReceipt() },
                )
                // The enclosing Row is clickable, so tapping this label toggles the receipt as
                // well.
                Text("Request read receipt", style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    // ── Template selection dialog ──────────────────────────────────────
    if (showTemplateDialog) {
        // Shown as its own dialog over the sheet. Each choice is forwarded first and then closes
        // the dialog.
        TemplateSelectionDialog(
            onDismiss = { showTemplateDialog = false },
            onSelect = { template ->
                onApplyTemplate(template)
                showTemplateDialog = false
            },
            scribeNotes = scribeNotes,
            onSelectScribeNote = { session ->
                onScribeNote(session)
                showTemplateDialog = false
            },
        )
    }
}

// ---------------------------------------------------------------------------
// Template selection dialog
// ---------------------------------------------------------------------------

@Composable
fun TemplateSelectionDialog(
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
    scribeNotes: List<ScribeSession> = emptyList(),
    onSelectScribeNote: (ScribeSession) -> Unit = {},
) {
    // Haptic feedback is given only for template choices, not for scribe notes.
    val haptic = LocalHapticFeedback.current

    // The only button is the confirm slot labelled Cancel, which just dismisses, as tapping
    // outside does; a choice is made by tapping one of the rows.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancel")
            }
        },
        title = {
            Text("Select Template")
        },
        text = {
            Column {
                // One button per medical template, and the template's name is shown as
                // its label.
                MedicalTemplate.entries.map { it.displayName }.forEach { template ->
                    TextButton(
                        onClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            onSelect(template)
                        },
                    ) {
                        // onSelect receives this display name, not the MedicalTemplate entry, so
                        // the receiver gets only the label text.
                        Text(template)
                    }
                }
                // Scribe notes are listed after every template, in the order given; an empty list
                // adds no rows.
                scribeNotes.forEach { session ->
                    TextButton(onClick = { onSelectScribeNote(session) }) {
                        // The label is "Clinical Note: " plus the note type, with the patient name
                        // in parentheses only when present: type X with patient P shows "Clinical
                        // Note: X (P)".
                        Text("Clinical Note: ${session.noteType}" + (session.patientName?.let { " ($it)" } ?: ""))
                    }
                }
            }
        },
    )
}

// ---------------------------------------------------------------------------
// Attachment chip
// ---------------------------------------------------------------------------

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttachmentChip(attachment: Attachment2, onRemove: () -> Unit) {
    // The leading badge is the text after the last dot, in upper case. "report.pdf" shows "PDF",
    // "archive.tar.gz" shows "GZ", and "README" has no dot, so the badge is empty.
    InputChip(
        selected = false,
        onClick = {},
        label = { Text(attachment.name) },
        leadingIcon = {
            Text(
                attachment.name.substringAfterLast('.', "").uppercase(),
                style = MaterialTheme.typography.labelSmall,
            )
        },
        trailingIcon = {
            IconButton(onClick = onRemove) {
                // The close icon sits inside an IconButton, so tapping it calls onRemove while
                // tapping the chip itself does nothing.
                Icon(Icons.Default.Close, contentDescription = "Remove attachment")
            }
        },
    )
}
