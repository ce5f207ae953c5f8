/*
 * Draws the inbox screen's parts with Jetpack Compose: the top bar with search and an overflow
 * menu, the folder and quick-filter chip rows, the message list and its rows, the empty state, and
 * the filter and sort dialogs. The public composables take current values and report user actions
 * through callbacks, so the caller owns the messages, selection, search text, filter and sort.
 * Only two pieces of state live here: the filter dialog's draft InboxFilter and the overflow
 * menu's open flag. Each is a remembered MutableState passed down to private helpers that read and
 * write it. MessageList hands its lambdas to messageListContent, which sends a row tap either to
 * selection toggling or to opening the message, depending on isSelectionMode.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.Attachment
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.LocalPharmacy
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.MarkEmailUnread
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.Medication
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Science
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.FilterList
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Sort
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Badge
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxCounts
import com.torsario.parsai.inbox.InboxFilter
import com.torsario.parsai.inbox.copy
import com.torsario.parsai.inbox.InboxFolder
import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxSort
import com.torsario.parsai.inbox.MessagePriority
import com.torsario.parsai.inbox.MessageType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shows a dialog that edits a draft copy of filter. onApply receives the draft only when Apply is
 * pressed; Cancel or an outside dismiss calls onDismiss, and the draft is dropped. The dialog
 * never closes itself, so the caller must stop showing it in both callbacks. The draft is
 * remembered without a key: it is seeded from filter on first composition only, and a new filter
 * argument does not reset it while the dialog stays composed.
 */
@Composable
fun FilterDialog(
    filter: InboxFilter,
    onDismiss: () -> Unit,
    onApply: (InboxFilter) -> Unit,
) {
    // Edits are kept locally until the user applies them
    val state = remember { mutableStateOf(filter) }
    // One state object goes to both the content, which writes it, and the confirm button, which
    // reads it when clicked. Because of this, Apply always sends the latest edits.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { filterDialogConfirmButton(onApply, state) },
        dismissButton = { filterDialogDismissButton(onDismiss) },
        title = { Text("Filter Messages") },
        text = { Column { filterDialogContent(state) } },
    )
}

/**
 * Lists the sort options as radio rows, with the current sort selected. A tap calls onSortSelected
 * at once, so there is no confirm step and the empty confirmButton slot renders nothing. Whether
 * the dialog closes after a choice is up to the caller.
 */
@Composable
fun SortDialog(
    sort: InboxSort,
    onDismiss: () -> Unit,
    onSortSelected: (InboxSort) -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { sortDialogDismissButton(onDismiss) },
        title = { Text("Sort By") },
        text = { Column { sortDialogContent(onSortSelected, sort) } },
    )
}

/**
 * Centered placeholder that fills its parent. The heading appends the folder's displayName to the
 * fixed text "No messages in ".
 */
@Composable
fun EmptyInboxState(folder: InboxFolder) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative, so contentDescription is null; the two text lines below carry
        // the meaning for screen readers.
        Icon(
            imageVector = Icons.Outlined.Inbox,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            "No messages in " + folder.displayName,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleMedium,
        )
        // The hint line reuses the heading color but copies it at 70% alpha, so it reads as
        // secondary text.
        Text(
            "Messages will appear here when you receive them",
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * A horizontally scrolling chip row for eight folders in a fixed order. The chip equal to
 * selectedFolder is drawn as selected. A tap only reports the folder, so the highlight moves only
 * when the caller passes a new selectedFolder.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FolderTabs(
    selectedFolder: InboxFolder,
    counts: InboxCounts,
    onFolderSelected: (InboxFolder) -> Unit,
) {
    // This list fixes which tabs exist and their order. If selectedFolder is a folder not listed
    // here, no chip appears selected.
    val folders = listOf(
        InboxFolder.ALL,
        InboxFolder.PATIENT,
        InboxFolder.STAFF,
        InboxFolder.RESULTS,
        InboxFolder.ORDERS,
        InboxFolder.REFILLS,
        InboxFolder.TASKS,
        InboxFolder.CRITICAL,
    )
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The label adds the count only when it is positive. For example, countFor returning 3
        // gives the display name followed by " (3)", while 0 gives the bare display name.
        items(folders) { folder ->
            val count = counts.countFor(folder)
            FilterChip(
                selected = folder == selectedFolder,
                onClick = { onFolderSelected(folder) },
                label = {
                    Text(if (count > 0) "${folder.displayName} ($count)" else folder.displayName)
                },
            )
        }
    }
}

/**
 * An app bar with two modes chosen by isSearching. Search mode shows a search field and a back
 * arrow; normal mode shows the Inbox title with an unread badge and a menu icon. The overflow
 * menu's open flag is the only state kept here; it is shared with the helpers, and every action is
 * forwarded to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InboxTopBar(
    isSearching: Boolean,
    unreadCount: Int,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onTitleClick: () -> Unit,
    onMarkAllRead: () -> Unit,
    onRefresh: () -> Unit,
    onSearchClick: () -> Unit,
    onNavigationClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSortClick: () -> Unit,
    onSelectClick: () -> Unit,
) {
    // Remembered so the menu stays open while the bar recomposes. It closes on an outside dismiss
    // or when any menu item is chosen.
    val menuExpanded = remember { mutableStateOf(false) }
    TopAppBar(
        title = {
            topBarTitle(isSearching, unreadCount, searchQuery, onSearchQueryChange, menuExpanded, onTitleClick)
        },
        navigationIcon = { topBarNavigation(isSearching, onNavigationClick) },
        actions = {
            topBarActions(
                isSearching,
                onSearchClick,
                onFilterClick,
                onSortClick,
                onSelectClick,
                onMarkAllRead,
                onRefresh,
                menuExpanded,
            )
        },
    )
}

/**
 * Fills its parent with a lazy list and leaves item emission to messageListContent, which also
 * chooses between rows and the empty state.
 */
@Composable
fun MessageList(
    messages: List<InboxMessage>,
    selectedIds: Set<String>,
    isSelectionMode: Boolean,
    isRefreshing: Boolean,
    onToggleSelect: (String) -> Unit,
    onMessageClick: (InboxMessage) -> Unit,
    onStarClick: (InboxMessage) -> Unit,
    onPatientClick: (InboxMessage) -> Unit,
    onRefresh: () -> Unit,
) {
    LaunchedEffect(isRefreshing) {
    }
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // For an empty messages list, this emits a single empty-state item instead of rows.
            messageListContent(
                messages,
                selectedIds,
                isSelectionMode,
                onToggleSelect,
                onMessageClick,
                onStarClick,
                onPatientClick,
            )
        }
    }
}

/**
 * Draws one inbox row. From left to right: a selection checkbox or priority dot, the message-type
 * icon, then a column with sender and time, subject, a two-line body preview, an optional patient
 * link and markers, and finally a star button. Unread messages get a tinted background and heavier
 * sender and subject text. The row reads only message and the two flags, and reports taps through
 * its four callbacks without changing anything itself.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun MessageListItem(
    message: InboxMessage,
    isSelected: Boolean,
    isSelectionMode: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onStarClick: () -> Unit,
    onPatientClick: () -> Unit,
) {
    // The formatters are remembered per row, so recompositions reuse the same SimpleDateFormat
    // objects. The default locale is read once, when the row first enters composition. This one
    // gives an abbreviated month name and the day of the month.
    val dateFormat = remember { SimpleDateFormat("MMM d", Locale.getDefault()) }
    // Gives the hour without a leading zero, the minutes and an AM/PM marker.
    val timeFormat = remember { SimpleDateFormat("h:mm a", Locale.getDefault()) }

    // Selection is checked first, so a selected unread row shows the selection tint rather than
    // the unread one. Rows that are read and not selected stay transparent.
    val backgroundColor = if (isSelected) {
        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
    } else if (!message.isRead) {
        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
    } else {
        Color.Transparent
    }

    // combinedClickable sends short taps to onClick and long presses to onLongClick. Padding comes
    // after the clickable, so the whole padded area reacts to touch.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // In selection mode the checkbox replaces the priority dot. Its change callback calls
        // onClick rather than a separate toggle, so ticking the box takes the same path as tapping
        // the row.
        if (isSelectionMode) {
            Checkbox(
                checked = isSelected,
                onCheckedChange = { onClick() },
                modifier = Modifier.padding(end = 8.dp),
            )
        } else {
            // Priority dot
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(Color(message.priority.color))
                    .align(Alignment.CenterVertically)
            )
            // Gap after the dot only; the checkbox branch gets its spacing from its own end
            // padding.
            Spacer(Modifier.width(8.dp))
        }

        // STAT priority gives the type icon the theme's error tint and also adds the STAT chip
        // further down.
        val isStat = message.priority == MessagePriority.STAT
        // The type's displayName doubles as the icon's accessibility label.
        Icon(
            imageVector = messageTypeIcon(message.messageType),
            contentDescription = message.messageType.displayName,
            modifier = Modifier
                .size(24.dp)
                .padding(end = 4.dp),
            tint = if (isStat) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // weight(1f) gives the text column whatever width is left after the leading icons and the
        // trailing star button. Long text therefore wraps or ellipsizes instead of pushing the
        // star off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The sender takes the remaining width of the header row, so the time label keeps
                // its full width and a long name ends in an ellipsis.
                Text(
                    message.senderName,
                    modifier = Modifier.weight(1f),
                    fontWeight = if (!message.isRead) FontWeight.Bold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Time for messages from today, otherwise the date
                val now = Calendar.getInstance()
                // Both calendars use the device's default time zone, so "today" means the same
                // calendar day as the device clock.
                val sent = Calendar.getInstance()
                val timestamp = message.timestamp
                sent.time = timestamp
                // A message counts as today only when both YEAR and DAY_OF_YEAR match, and then it
                // shows the clock time. Checking the year stops the same day number from a
                // different year counting as today. For example, a message sent this morning shows
                // its time, while one from yesterday goes to the date format.
                val timeLabel = if (now.get(Calendar.YEAR) == sent.get(Calendar.YEAR) &&
                    now.get(Calendar.DAY_OF_YEAR) == sent.get(Calendar.DAY_OF_YEAR)
                ) {
                    timeFormat.format(timestamp)
                } else if (now.get(Calendar.YEAR) == sent.get(Calendar.YEAR)) {
                    dateFormat.format(timestamp)
                } else {
                    dateFormat.format(timestamp)
                }
                Text(
                    timeLabel,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // The subject is one line, semi-bold when unread, so it sits one weight below the bold
            // sender.
            Text(
                message.subject,
                fontWeight = if (!message.isRead) FontWeight.SemiBold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The body is cut to at most two lines with an ellipsis.
            Text(
                message.body,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )

            // The patient line is shown only when patientId is non-null. It has its own clickable,
            // which takes taps on it instead of the row's onClick and reports onPatientClick.
            if (message.patientId != null) {
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .combinedClickable(onClick = onPatientClick),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Person,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.width(4.dp))
                    // Shows the patient name followed by the MRN in parentheses.
                    Text(
                        "${message.patientName} (${message.patientMrn})",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            // The marker row gets a chip for STAT, URGENT or requiresAction, and a paperclip icon
            // when there are attachments. STAT and URGENT cannot both appear, because each
            // compares the single priority value. A message with none of these leaves the row
            // empty.
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                if (isStat) {
                    // These chips only display information: onClick is an empty lambda, and the
                    // 20dp height keeps them compact.
                    AssistChip(
                        onClick = {},
                        label = { Text("STAT", style = MaterialTheme.typography.labelSmall) },
                        modifier = Modifier.height(20.dp),
                        colors = AssistChipDefaults.assistChipColors(
                            containerColor = MaterialTheme.colorScheme.errorContainer,
                        ),
                    )
                }
                // The URGENT chip uses a fixed container color instead of a theme color role,
                // unlike the STAT chip above.
                if (message.priority == MessagePriority.URGENT) {
                    AssistChip(
                        onClick = {},
                        label = { Text("URGENT", style = MaterialTheme.typography.labelSmall) },
                        modifier = Modifier.height(20.dp),
                        colors = AssistChipDefaults.assistChipColors(
                            containerColor = Color(0xFFFFF3E0),
                        ),
                    )
                }
                // Flags messages that require action; the small TaskAlt icon leads the label.
                if (message.requiresAction) {
                    AssistChip(
                        onClick = {},
                        label = { Text("Action", style = MaterialTheme.typography.labelSmall) },
                        modifier = Modifier.height(20.dp),
                        leadingIcon = { Icon(Icons.Filled.TaskAlt, null, Modifier.size(12.dp)) },
                    )
                }
                // Only the presence of attachments is shown, not the count, so one attachment and
                // five look the same.
                if (message.attachmentCount > 0) {
                    Icon(
                        imageVector = Icons.Filled.Attachment,
                        contentDescription = "Attachments",
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }

        // The star button sits at the end of the row. A tap only reports onStarClick, so the icon
        // changes once the caller passes a message with an updated isStarred.
        IconButton(onClick = onStarClick, modifier = Modifier.size(32.dp)) {
            messageListItemStar(message)
        }
    }
}

/**
 * Two toggle chips for unread-only and starred-only. Each chip shows a leading icon only while
 * active, and a tap reports the toggle without flipping any state here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickFilters(
    showUnreadOnly: Boolean,
    showStarredOnly: Boolean,
    onToggleUnread: () -> Unit,
    onToggleStarred: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        FilterChip(
            selected = showUnreadOnly,
            onClick = onToggleUnread,
            label = { Text("Unread") },
            leadingIcon = { quickFilterUnreadIcon(showUnreadOnly) },
        )
        FilterChip(
            selected = showStarredOnly,
            onClick = onToggleStarred,
            label = { Text("Starred") },
            leadingIcon = { quickFilterStarredIcon(showStarredOnly) },
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// SUB-COMPOSABLES
// ─────────────────────────────────────────────────────────────────────────────

@Composable
private fun ColumnScope.filterDialogContent(state: MutableState<InboxFilter>) {
    // Radio pair that maps showUnreadOnly false to All and true to Unread. Exactly one is
    // selected, because each compares its own value with the draft's boolean.
    val statusOptions = listOf(
        false to "All",
        true to "Unread",
    )
    statusOptions.forEach { (value, label) ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(
                selected = state.value.showUnreadOnly == value,
                onClick = { state.value = state.value.copy(showUnreadOnly = value) },
            )
            Text(label)
        }
    }

    Text("Starred", fontWeight = FontWeight.Bold)
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The checkbox writes its new checked value straight into the draft with copy, leaving the
        // other fields as they were.
        Checkbox(
            checked = state.value.showStarredOnly,
            onCheckedChange = { state.value = state.value.copy(showStarredOnly = it) },
        )
        Text("Starred only")
    }
    // Calls FilterDialogPriorityContent with the same draft state and invokes the result right
    // away through the trailing parentheses.
    FilterDialogPriorityContent(state)()
}

/**
 * Reads state.value inside the click lambda rather than at composition, so Apply sends whatever
 * the draft holds at the moment it is tapped.
 */
@Composable
private fun filterDialogConfirmButton(
    onApply: (InboxFilter) -> Unit,
    state: MutableState<InboxFilter>
) {
    TextButton(onClick = { onApply(state.value) }) {
        Text("Apply")
    }
}

@Composable
private fun filterDialogDismissButton(onDismiss: () -> Unit) {
    // Cancel only calls onDismiss. The draft lives in FilterDialog's remember and is dropped when
    // the caller removes the dialog.
    TextButton(onClick = { onDismiss() }) { Text("Cancel") }
}

/**
 * Emits one row per InboxSort entry, in declaration order. Both the whole row and its radio button
 * call onApply, so a tap anywhere on the row selects that option.
 */
@Composable
private fun ColumnScope.sortDialogContent(
    onApply: (InboxSort) -> Unit,
    sort: InboxSort
) {
    InboxSort.entries.forEach { option ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onApply(option) }
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // selected compares with the sort parameter, not with local state, so the dot moves
            // only after the caller recomposes with the new sort.
            RadioButton(selected = sort == option, onClick = { onApply(option) })
            Text(option.displayName)
        }
    }
}

/**
 * The only button is Close, because choices take effect as soon as they are tapped.
 */
@Composable
private fun sortDialogDismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = { onDismiss() }) { Text("Close") }
}

/**
 * In search mode, shows a single-line field bound to searchQuery. Otherwise shows a clickable
 * "Inbox" title whose tap goes to onNavigate; InboxTopBar passes its onTitleClick there.
 */
@Composable
private fun topBarTitle(
    isSearching: Boolean,
    unreadCount: Int,
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    expanded: MutableState<Boolean>,
    onNavigate: () -> Unit
) {
    if (isSearching) {
        OutlinedTextField(
            value = searchQuery,
            onValueChange = onSearchChange,
            placeholder = { Text("Search messages") },
            singleLine = true,
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = {
                if (searchQuery.isNotEmpty()) {
                    // Shown only for non-empty text. It sends an empty string through the same
                    // change callback, so the caller handles typing and clearing in one place.
                    IconButton(onClick = { onSearchChange("") }) {
                        Icon(Icons.Filled.Clear, contentDescription = "Clear")
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 8.dp),
        )
    } else {
        Row(
            modifier = Modifier.clickable { onNavigate() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Inbox")
            // The badge is hidden at zero and capped at 99+. For example, 150 shows 99+, 99 shows
            // 99 and 1 shows 1.
            if (unreadCount > 0) {
                Spacer(Modifier.width(8.dp))
                Badge(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ) { Text(if (unreadCount > 99) "99+" else unreadCount.toString()) }
            }
        }
    }
}

/**
 * The search icon is hidden while searching, since the field is already open. Filter and sort are
 * always shown. Select, Mark all as read and Refresh sit in the overflow menu, whose open flag
 * comes from InboxTopBar.
 */
@Composable
private fun topBarActions(
    isSearching: Boolean,
    onSearch: () -> Unit,
    onFilter: () -> Unit,
    onSort: () -> Unit,
    onSelect: () -> Unit,
    onMarkAllRead: () -> Unit,
    onRefresh: () -> Unit,
    menuExpanded: MutableState<Boolean>
) {
    if (!isSearching) {
        IconButton(onClick = onSearch) {
            Icon(Icons.Filled.Search, contentDescription = "Search")
        }
    }
    IconButton(onClick = onFilter) {
        Icon(Icons.Outlined.FilterList, contentDescription = "Filter")
    }
    IconButton(onClick = onSort) {
        Icon(Icons.Outlined.Sort, contentDescription = "Sort")
    }
    // The Box anchors the DropdownMenu to the More button, so the menu opens next to it.
    Box {
        IconButton(onClick = { menuExpanded.value = true }) {
            Icon(Icons.Outlined.MoreVert, contentDescription = "More")
        }
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false },
        ) {
            // Each item closes the menu before calling its action, so the menu does not stay open
            // after a choice.
            DropdownMenuItem(
                text = { Text("Select") },
                onClick = {
                    menuExpanded.value = false
                    onSelect()
                },
            )
            DropdownMenuItem(
                text = { Text("Mark all as read") },
                onClick = {
                    menuExpanded.value = false
                    onMarkAllRead()
                },
            )
            DropdownMenuItem(
                text = { Text("Refresh") },
                onClick = {
                    menuExpanded.value = false
                    onRefresh()
                },
            )
        }
    }
}

/**
 * Both branches call the same onNavigate and differ only in icon and label. The caller must tell
 * closing the search from opening the menu by its own isSearching state.
 */
@Composable
private fun topBarNavigation(
    isSearching: Boolean,
    onNavigate: () -> Unit
) {
    if (isSearching) {
        IconButton(onClick = onNavigate) {
            Icon(Icons.Filled.ArrowBack, contentDescription = "Close search")
        }
    } else {
        IconButton(onClick = onNavigate) {
            Icon(Icons.Filled.Menu, contentDescription = "Menu")
        }
    }
}

/**
 * A plain LazyListScope extension, not a composable, so it only declares items. Empty input gives
 * one item holding the empty state, always labelled with InboxFolder.ALL, and then returns.
 */
private fun LazyListScope.messageListContent(
    messages: List<InboxMessage>,
    selectedIds: Set<String>,
    isSelectionMode: Boolean,
    onToggleSelect: (String) -> Unit,
    onMessageClick: (InboxMessage) -> Unit,
    onStarClick: (InboxMessage) -> Unit,
    onPatientClick: (InboxMessage) -> Unit
) {
    if (messages.isEmpty()) {
        item { EmptyInboxState(InboxFolder.ALL) }
        return
    }
    // messageId as the key keeps each row's remembered state, such as its formatters, with its
    // message when the list changes order. Ids must be unique, because LazyColumn throws on
    // duplicate keys. A tap toggles selection in selection mode and opens the message otherwise; a
    // long press always toggles selection.
    items(items = messages, key = { it.messageId }) { message ->
        MessageListItem(
            message = message,
            isSelected = message.messageId in selectedIds,
            isSelectionMode = isSelectionMode,
            onClick = {
                if (isSelectionMode) onToggleSelect(message.messageId) else onMessageClick(message)
            },
            onLongClick = { onToggleSelect(message.messageId) },
            onStarClick = { onStarClick(message) },
            onPatientClick = { onPatientClick(message) },
        )
    }
}

/**
 * A starred message shows a filled star in the tertiary color, labelled "Remove star". Otherwise
 * an outline star is labelled "Star", so screen readers announce what a tap would do.
 */
@Composable
private fun messageListItemStar(message: InboxMessage) {
    Icon(
        imageVector = if (message.isStarred) Icons.Filled.Star else Icons.Outlined.StarBorder,
        contentDescription = if (message.isStarred) "Remove star" else "Star",
        tint = if (message.isStarred) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.size(18.dp),
    )
}

/**
 * Emits nothing when the filter is off, which leaves the chip's leading icon slot empty.
 */
@Composable
private fun quickFilterUnreadIcon(showUnread: Boolean) {
    if (showUnread) {
        Icon(Icons.Filled.MarkEmailUnread, null, Modifier.size(14.dp))
    }
}

/**
 * Same as the unread icon: a filled star while starred-only is active, nothing otherwise.
 */
@Composable
private fun quickFilterStarredIcon(showStarred: Boolean) {
    if (showStarred) {
        Icon(Icons.Filled.Star, null, Modifier.size(14.dp))
    }
}

/**
 * The when expression covers MessageType with no else branch. Adding an enum constant therefore
 * fails compilation until it gets an icon here.
 */
private fun messageTypeIcon(type: MessageType) = when (type) {
    MessageType.PATIENT_MESSAGE     -> Icons.Filled.Person
    MessageType.STAFF_MESSAGE       -> Icons.Filled.Group
    MessageType.RESULT              -> Icons.Filled.Science
    MessageType.ORDER               -> Icons.Filled.Assignment
    MessageType.REFILL_REQUEST      -> Icons.Filled.Medication
    MessageType.PRIOR_AUTH          -> Icons.Filled.VerifiedUser
    MessageType.REFERRAL            -> Icons.Filled.SwapHoriz
    MessageType.TASK                -> Icons.Filled.TaskAlt
    MessageType.LETTER              -> Icons.Filled.Mail
    MessageType.TELEPHONE_ENCOUNTER -> Icons.Filled.Phone
    MessageType.PRESCRIPTION        -> Icons.Filled.LocalPharmacy
    MessageType.LAB_CRITICAL        -> Icons.Filled.Warning
    MessageType.IMAGING_RESULT      -> Icons.Filled.Image
    MessageType.CONSULT_REQUEST     -> Icons.Filled.MedicalServices
    MessageType.SCHEDULING          -> Icons.Filled.CalendarToday
}
