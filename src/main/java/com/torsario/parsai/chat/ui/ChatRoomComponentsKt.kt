/*
 * Stateless Compose pieces for a chat room screen: pickers for attachment kind and message
 * priority, a top bar, date dividers, message bubbles with delivery icons, the input row, and
 * banners for patient context, replies and typing. Each takes its data and callbacks as
 * parameters, and the only remembered state is the menu flag inside MessageBubble. Callers own
 * text, priority, reply and selection state. They must feed every change reported through the
 * lambdas back in, because nothing here updates itself.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.torsario.parsai.chat.ChatMessage
import com.torsario.parsai.chat.ChatRoom
import com.torsario.parsai.chat.DeliveryStatus
import com.torsario.parsai.chat.MessageAttachment
import com.torsario.parsai.chat.MessagePriority
import com.torsario.parsai.chat.PatientContext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Each button only calls its own callback and does not dismiss the dialog. The dialog stays up
 * until the caller stops composing it, for example by hiding it inside onDocument.
 */
@Composable
public fun AttachmentMenu(
   onDismiss: () -> Unit,
   onDocument: () -> Unit,
   onPatient: () -> Unit,
   onSystemStatus: () -> Unit,
   onLocation: () -> Unit,
   onCamera: () -> Unit
) {
   // Cancel and a tap outside both go to onDismiss, and Cancel sits in the confirm slot because it
   // is the dialog's only action.
   AlertDialog(
      onDismissRequest = onDismiss,
      confirmButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
      title = { Text("Attach") },
      text = {
         Column {
            TextButton(onClick = onDocument) { Text("Document") }
            TextButton(onClick = onPatient) { Text("Patient") }
            TextButton(onClick = onSystemStatus) { Text("System Status") }
            TextButton(onClick = onLocation) { Text("Location") }
            TextButton(onClick = onCamera) { Text("Camera") }
         }
      }
   );
}

/**
 * Picking a row reports the priority through onSelect but leaves the dialog open, so the caller
 * decides whether choosing also closes it.
 */
@Composable
public fun PriorityMenu(
   currentPriority: MessagePriority,
   onDismiss: () -> Unit,
   onSelect: (MessagePriority) -> Unit
) {
   AlertDialog(
      onDismissRequest = onDismiss,
      confirmButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
      title = { Text("Message Priority") },
      text = {
         Column {
            // Rows follow the enum's declaration order, so a new MessagePriority constant appears
            // here automatically. Its label is the raw constant name, such as URGENT.
            MessagePriority.values().forEach { priority ->
               Row(
                  modifier = Modifier.fillMaxWidth().clickable { onSelect(priority) },
                  verticalAlignment = Alignment.CenterVertically
               ) {
                  // The radio button and its row send the same value, so a tap anywhere on the row
                  // acts alike. The mark follows currentPriority and does not change until the
                  // caller passes a new one.
                  RadioButton(selected = priority == currentPriority, onClick = { onSelect(priority) })
                  Text(priority.name)
               }
            }
         }
      }
   );
}

/**
 * A fixed "Attachment" chip that shows no details of any attachment and only forwards the tap.
 */
@Composable
public fun AttachmentPreview(onClick: () -> Unit) {
   Surface(
      modifier = Modifier.clickable(onClick = onClick),
      shape = RoundedCornerShape(8.dp),
      color = MaterialTheme.colorScheme.surfaceVariant
   ) {
      Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
         Icon(Icons.Default.AttachFile, contentDescription = null)
         Text("Attachment", modifier = Modifier.padding(start = 4.dp))
      }
   }
}

/**
 * TopAppBar is experimental in Material3, which is why the opt-in is needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ChatRoomTopBar(
   room: ChatRoom,
   typingText: String,
   onBack: () -> Unit,
   onInfo: () -> Unit
) {
   TopAppBar(
      title = {
         Column {
            Text(room.name, style = MaterialTheme.typography.titleMedium)
            // An empty typingText drops the second line entirely, so the title does not keep a
            // blank row.
            if (typingText.isNotEmpty()) {
               Text(typingText, style = MaterialTheme.typography.labelSmall)
            }
         }
      },
      navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
      actions = { IconButton(onClick = onInfo) { Icon(Icons.Default.MoreVert, "More options") } },
      colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
   )
}

/**
 * Expects text shaped yyyy-MM-dd and labels it relative to the device's current day. Example: if
 * today is day 65 of the year and the input is day 64 of the same year, the label is "Yesterday".
 * On day 1, the last day of the previous year fails both checks (1 - 1 = 0, and the year differs),
 * so it gets the full date format.
 */
@Composable
public fun DateDivider(date: String) {
   var displayDate: String;
   try {
      // Locale.US keeps parsing independent of the device language. SimpleDateFormat is lenient by
      // default, so out-of-range fields such as month 13 roll over instead of throwing.
      val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US);
      // parse throws ParseException when the text does not start with a matching date, which lands
      // in the catch below. Any trailing text after a valid date is ignored.
      val parsedDate: Date = inputFormat.parse(date);
      // Both calendars use the default time zone, so "today" follows the device clock, and the
      // parsed date is local midnight.
      val calendar = Calendar.getInstance();
      val dateCalendar = Calendar.getInstance();
      dateCalendar.time = parsedDate;
      val label: String;
      if (calendar.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR) && calendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)) {
         label = "Today";
      } else if (calendar.get(Calendar.DAY_OF_YEAR) - 1 == dateCalendar.get(Calendar.DAY_OF_YEAR) && calendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)) {
         label = "Yesterday";
      } else {
         // Produces an English month name, the day without zero padding and a four-digit year.
         val outputFormat = SimpleDateFormat("MMMM d, yyyy", Locale.US);
         label = outputFormat.format(parsedDate);
      }

      displayDate = label;
   } catch (e: Exception) {
      // Dates that cannot be parsed are shown as given
      displayDate = date;
   }

   // Centres the label as a rounded pill across the full width.
   Row(
      modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
      horizontalArrangement = Arrangement.Center
   ) {
      Surface(
         shape = RoundedCornerShape(16.dp),
         color = MaterialTheme.colorScheme.surfaceVariant
      ) {
         Text(
            text = displayDate,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelSmall
         )
      }
   }
}

/**
 * SENT, DELIVERED and SENDING use onPrimary at 70% alpha because they are meant to sit on the
 * own-message bubble colour. READ reuses the DELIVERED icon and differs only by its fixed blue
 * tint. Any status not listed renders nothing.
 */
@Composable
public fun DeliveryStatusIcon(status: DeliveryStatus) {
   when (status) {
      DeliveryStatus.SENDING -> CircularProgressIndicator(
         modifier = Modifier.size(12.dp),
         color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7F),
         strokeWidth = 1.dp
      );
      DeliveryStatus.SENT -> Icon(
         Icons.Default.Check,
         "Sent",
         modifier = Modifier.size(14.dp),
         tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7F)
      );
      DeliveryStatus.DELIVERED -> Icon(
         Icons.Default.DoneAll,
         "Delivered",
         modifier = Modifier.size(14.dp),
         tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7F)
      );
      DeliveryStatus.READ -> Icon(
         Icons.Default.DoneAll,
         "Read",
         modifier = Modifier.size(14.dp),
         tint = Color(0xFF2196F3)
      );
      DeliveryStatus.FAILED -> Icon(
         Icons.Default.Error,
         "Failed",
         modifier = Modifier.size(14.dp),
         tint = Color(0xFFF44336)
      );
      else -> {}
   }
}

/**
 * Own messages align to the end, others to the start. A tap on the bubble opens an action menu
 * anchored in this column.
 */
@Composable
public fun MessageBubble(
   message: ChatMessage,
   isOwnMessage: Boolean,
   showSenderName: Boolean,
   onReply: () -> Unit,
   onDelete: () -> Unit,
   onForward: () -> Unit,
   onAttachmentClick: (MessageAttachment) -> Unit,
   onPatientClick: (PatientContext) -> Unit
) {
   // Remembered per bubble, so each message keeps its own open flag across recompositions. The
   // flag resets if the bubble leaves composition.
   var showMenu by remember { mutableStateOf(false) };
   Column(
      modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
      horizontalAlignment = if (isOwnMessage) Alignment.End else Alignment.Start
   ) {
      // The label shows only on others' messages when the caller asks for it, formatted as "Name
      // (Role)".
      if (!isOwnMessage && showSenderName) {
         Text(
            text = message.senderName + " (" + message.senderRole + ")",
            modifier = Modifier.padding(start = 12.dp, bottom = 2.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelSmall
         )
      }

      val replyToContent = message.replyToPreview;
      // A null replyToPreview means no quote. The quote gets 48dp of inset on the side away from
      // the message's alignment and is clipped to two lines.
      if (replyToContent != null) {
         Surface(
            modifier = Modifier.padding(
               start = if (isOwnMessage) 48.dp else 8.dp,
               end = if (!isOwnMessage) 48.dp else 8.dp
            ),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5F)
         ) {
            Text(
               text = replyToContent,
               modifier = Modifier.padding(8.dp),
               maxLines = 2,
               style = MaterialTheme.typography.bodySmall
            )
         }
         Spacer(modifier = Modifier.height(2.dp))
      }

      // The 4dp "tail" corner is the bottom corner on the sender's side: bottom-end for own
      // messages, bottom-start for others.
      val bubbleShape = RoundedCornerShape(
         topStart = 16.dp,
         topEnd = 16.dp,
         bottomEnd = if (isOwnMessage) 4.dp else 16.dp,
         bottomStart = if (isOwnMessage) 16.dp else 4.dp
      );
      // URGENT overrides ownership and gives both sides the same light red. The text colour below
      // still follows ownership alone.
      val bubbleColor = if (message.priority == MessagePriority.URGENT)
         Color(0xFFFFCDD2)
      else if (isOwnMessage)
         MaterialTheme.colorScheme.primary
      else
         MaterialTheme.colorScheme.surfaceVariant;

      // Capped at 280dp so long text wraps, and a tap anywhere on the bubble opens the menu.
      Surface(
         modifier = Modifier.widthIn(max = 280.dp).clickable { showMenu = true },
         shape = bubbleShape,
         color = bubbleColor
      ) {
         Text(
            text = message.content,
            modifier = Modifier.padding(12.dp),
            color = if (isOwnMessage) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant
         )
      }

      // Every item clears showMenu before calling its callback, so the menu closes even if the
      // callback changes nothing. Delete is offered only on own messages.
      DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
         DropdownMenuItem(text = { Text("Reply") }, onClick = {
            showMenu = false
            onReply()
         })
         DropdownMenuItem(text = { Text("Forward") }, onClick = {
            showMenu = false
            onForward()
         })
         if (isOwnMessage) {
            DropdownMenuItem(text = { Text("Delete") }, onClick = {
               showMenu = false
               onDelete()
            })
         }
      }
   }
}

/**
 * A controlled field: the caller holds messageText and must pass each onTextChange value back, or
 * typed characters will not appear.
 */
@Composable
public fun MessageInput(
   messageText: TextFieldValue,
   onTextChange: (TextFieldValue) -> Unit,
   selectedPriority: MessagePriority,
   onSend: () -> Unit,
   onAttachmentClick: () -> Unit,
   onPriorityClick: () -> Unit,
   onPatientClick: () -> Unit
) {
   Surface(color = MaterialTheme.colorScheme.surface, shadowElevation = 8.dp) {
      Row(
         modifier = Modifier.fillMaxWidth().padding(8.dp),
         verticalAlignment = Alignment.CenterVertically
      ) {
         IconButton(onClick = onAttachmentClick) { Icon(Icons.Default.AttachFile, "Attach") }
         // Only URGENT turns the flag red, and every other priority shares the neutral tint.
         IconButton(onClick = onPriorityClick) {
            Icon(
               Icons.Default.Flag,
               "Priority",
               tint = if (selectedPriority == MessagePriority.URGENT) Color(0xFFF44336) else MaterialTheme.colorScheme.onSurfaceVariant
            )
         }
         // weight(1F) gives the field all width left after the three buttons.
         OutlinedTextField(
            value = messageText,
            onValueChange = onTextChange,
            modifier = Modifier.weight(1F),
            placeholder = { Text("Type a message") }
         )
         // Send is enabled only when the text has a non-whitespace character, so "   " keeps it
         // disabled. The field is not cleared here; the caller must do that after onSend.
         IconButton(onClick = onSend, enabled = messageText.text.isNotBlank()) {
            Icon(Icons.AutoMirrored.Filled.Send, "Send")
         }
      }
   }
}

/**
 * Only the close button calls onClick, and the row itself is not clickable. The name's weight
 * pushes the button to the end.
 */
@Composable
public fun PatientContextAttachment(context: PatientContext, onClick: () -> Unit) {
   Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.tertiaryContainer) {
      Row(
         modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
         verticalAlignment = Alignment.CenterVertically
      ) {
         Icon(Icons.Default.Person, contentDescription = null)
         Text(
            text = context.name,
            modifier = Modifier.weight(1F).padding(horizontal = 8.dp),
            style = MaterialTheme.typography.bodyMedium
         )
         IconButton(onClick = onClick) { Icon(Icons.Default.Close, "Remove") }
      }
   }
}

/**
 * Unlike the attachment row, the whole banner is the detach target and has no separate button.
 */
@Composable
public fun PatientContextBanner(context: PatientContext, onDetach: () -> Unit) {
   Surface(
      modifier = Modifier.fillMaxWidth().clickable(onClick = onDetach),
      color = MaterialTheme.colorScheme.tertiaryContainer
   ) {
      Row(
         modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
         verticalAlignment = Alignment.CenterVertically
      ) {
         Icon(Icons.Default.Person, contentDescription = null)
         Text(
            text = context.name,
            modifier = Modifier.padding(start = 8.dp),
            style = MaterialTheme.typography.bodyMedium
         )
      }
   }
}

/**
 * Shows the message being replied to above the input, with its content cut to one line. The close
 * button calls onCancel, and the caller must clear the reply state.
 */
@Composable
public fun ReplyPreview(message: ChatMessage, onCancel: () -> Unit) {
   Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surfaceVariant) {
      Row(
         modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
         verticalAlignment = Alignment.CenterVertically
      ) {
         Column(modifier = Modifier.weight(1F)) {
            Text(
               text = message.senderName,
               color = MaterialTheme.colorScheme.primary,
               style = MaterialTheme.typography.labelSmall
            )
            Text(text = message.content, maxLines = 1, style = MaterialTheme.typography.bodySmall)
         }
         IconButton(onClick = onCancel) { Icon(Icons.Default.Close, "Cancel reply") }
      }
   }
}

/**
 * The parameter type is fully qualified because this composable shares the model class's name. The
 * text depends only on the count: one gives "Someone is typing...", three gives "3 people are
 * typing...", and an empty list gives "0 people are typing...", so the caller must choose when to
 * show it.
 */
@Composable
public fun TypingIndicator(typingUsers: List<com.torsario.parsai.chat.TypingIndicator>) {
   Surface(
      modifier = Modifier.fillMaxWidth(),
      color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5F)
   ) {
      Text(
         text = if (typingUsers.size == 1) "Someone is typing..." else "${typingUsers.size} people are typing...",
         modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
         style = MaterialTheme.typography.labelSmall
      )
   }
}
