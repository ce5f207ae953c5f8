/*
 * Builds the mail screen: a folder drawer wraps a scaffold whose top bar switches between a folder
 * title bar and a search bar, with a compose button and two bottom sheets for message detail and
 * composing. Data flows one way. The view model's uiState and composeState are collected here, and
 * user actions call view model methods such as loadMessages, searchMessages, openCompose,
 * clearSelectedMessage and closeCompose, whose state changes recompose the screen. Purely visual
 * flags, such as the drawer state and whether search is open, live in composition instead.
 * iconForFolder maps each folder to its icon and is used by the empty view.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Drafts
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsario.parsai.LocalShortcutAction
import com.torsario.parsai.ShortcutType
import com.torsario.parsai.pmail.MailFolder
import com.torsario.parsai.pmail.MailMessage
import com.torsario.parsai.pmail.PMailViewModel
import kotlinx.coroutines.launch

// ═══════════════════════════════════════════════
// Main Screen
// ═══════════════════════════════════════════════

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun PMailScreen(
    model: PMailViewModel = viewModel(),
    onNavigate: (String) -> Unit = {},
    onBack: () -> Unit = {}

) {
    // Kept as a State object rather than read once, so the drawer, top bar and sheet lambdas below
    // read the latest value each time they run or recompose.
    val uiState = model.uiState.collectAsState()

    // A separate flow from uiState; only its isVisible flag decides whether the compose sheet
    // exists, independent of the detail sheet.
    val composeState = model.composeState.collectAsState()

    // A mail link (OPEN_MAIL, /mail/{id}) opens that message.
    val shortcutAction = LocalShortcutAction.current
    // Keyed on the action, so it runs when the screen enters composition and again only when a
    // different action arrives; recompositions with the same action do not reopen the message. A
    // null messageId is skipped by let.
    LaunchedEffect(shortcutAction) {
        // Any shortcut type other than OPEN_MAIL is ignored here.
        if (shortcutAction.type == ShortcutType.OPEN_MAIL) shortcutAction.messageId?.let(model::openMessage)
    }

    // The drawer always starts closed; opening and closing are suspend calls, so the callbacks
    // below run them through scope.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Tied to this composable's lifetime, so drawer animations launched from click callbacks are
    // cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Read once here and shared by the compose button and the list body, so both give the same
    // kind of feedback.
    val haptic = LocalHapticFeedback.current
    
    // Kept in the composable rather than the view model, so it is lost when the screen leaves
    // composition. Closing search also clears the search, so the query held in the view model does
    // not outlive this flag.
    var showSearch by remember { mutableStateOf(false) }

    var showMenu by remember { mutableStateOf(false) }

    // Used only by the detail sheet; skipPartiallyExpanded makes it open straight to full height
    // with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


    // Main Scaffold with Drawer
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            MailFolderDrawer(
                selectedFolder = uiState.value.currentFolder,
                folderUnreadCounts = uiState.value.unreadCounts,
                onFolderSelected = { folder ->
                    model.loadMessages(folder)
                    scope.launch { drawerState.close() }
                },
                onClose = { scope.launch { drawerState.close() } }
            )
        }
    ) {
        // The top bar animates on showSearch. The incoming bar slides down from one full height
        // above (-it) while fading in, and the outgoing bar slides downward and fades out.
        Scaffold(
                topBar = {
                    AnimatedContent(
                        targetState = showSearch,
                        transitionSpec = {
                            slideInVertically { -it } + fadeIn() togetherWith
                                    slideOutVertically { it } + fadeOut()
                        },
                        label = "topbar"
                    ) { searching ->
                        if (searching) {
                            // The field shows uiState.searchQuery, not local text, so each
                            // keystroke goes through searchMessages and is displayed only after
                            // the view model's state comes back.
                            SearchTopBar(
                                query = uiState.value.searchQuery,
                                onQueryChange = { model.searchMessages(it) },
                                onClose = { showSearch = false; model.searchMessages("") }

                            )
                        } else {
                            // The search button only flips the local flag; nothing is sent to the
                            // view model until the user types.
                            PMailTopBar(
                                selectedFolder = uiState.value.currentFolder,
                                onMenuClick = { scope.launch { drawerState.open() } },
                                onSearchClick = { showSearch = true }

                            )
                        }
                    }
                },
                floatingActionButton = {
                    if (uiState.value.currentFolder.isSendable) {
                        // Shown only when the current folder is sendable. Its tap gives long-press
                        // style haptic feedback, and the compose sheet below appears once
                        // composeState reports isVisible.
                        FloatingActionButton(
                            onClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                model.openCompose()
                            },
                            containerColor = MaterialTheme.colorScheme.primaryContainer
                        ) {
                            // The icon is the button's only content, so this description is its
                            // accessibility label.
                            Icon(Icons.Default.Edit, contentDescription = "Compose")
                        }
                    }
                }
            ) 
                { padding -> PMailScreenBodyLambda(uiState, model, haptic)(padding)

        }

    }

    // Message Detail Sheet
    uiState.value.selectedMessage?.let { message ->

        ModalBottomSheet(
            onDismissRequest = { model.clearSelectedMessage() },
            sheetState = sheetState
        ) {
            // The detail sheet is shown exactly while selectedMessage is non-null. Dismissing it
            // calls clearSelectedMessage, which is expected to clear that field. If it did not, the sheet
            // would be composed again on the next state change.
            MessageDetailContent(message, model)(this)
        }
    }

    // Compose Sheet
    if (composeState.value.isVisible) {

        // This gets its own sheet state instead of sharing sheetState, so the detail sheet and the
        // composer do not share one expansion state. The state is created fresh each time
        // isVisible turns true.
        ModalBottomSheet(
            onDismissRequest = { model.closeCompose() },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ) {
            // Receives the State holders themselves, so the sheet reads current compose and UI
            // values on its own recompositions.
            PMailComposeSheet(composeState, uiState, model)
    }

    }
}




// ═══════════════════════════════════════════════
// Empty View
// ═══════════════════════════════════════════════

@Composable
fun EmptyMailView(
    folder: MailFolder,
    isSearch: Boolean
) {
    // Fills the space left by the list and centres the icon and two texts, with 32dp padding
    // keeping the text off the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Search results take priority. An empty search shows the search-off icon whatever folder
        // is open.
        val icon = if (isSearch) Icons.Default.SearchOff else iconForFolder(folder)
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // For example, an empty starred folder outside search shows "No messages in" followed by
        // that folder's displayName.
        Text(
            text = if (isSearch) "No messages found" else "No messages in ${folder.displayName}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The when has no else branch, so it compiles only while these six cases cover every
        // MailFolder. A new folder needs a line here and in iconForFolder.
        Text(
            text = if (isSearch) "Try different search terms" else when (folder) {
                MailFolder.INBOX -> "New messages will appear here"
                MailFolder.SENT -> "Sent messages will appear here"
                MailFolder.DRAFTS -> "Saved drafts will appear here"
                MailFolder.TRASH -> "Deleted messages will appear here"
                MailFolder.STARRED -> "Starred messages will appear here"
                MailFolder.ARCHIVE -> "Archived messages will appear here"
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

// ═══════════════════════════════════════════════
// Folder Drawer
// ═══════════════════════════════════════════════

@Composable
fun MailFolderDrawer(
    selectedFolder: MailFolder,
    folderUnreadCounts: Map<MailFolder, Int>,
    onFolderSelected: (MailFolder) -> Unit,
    onClose: () -> Unit

) {
    // A fixed 280dp width, so the drawer does not grow with the screen.
    ModalDrawerSheet(
        modifier = Modifier.width(280.dp)
    ) {
        // Arguments are passed by position with the counts first. onClose is not passed on, so the
        // drawer closes after a pick only because PMailScreen's onFolderSelected closes it itself.
        MailFolderDrawerContent(folderUnreadCounts, selectedFolder, onFolderSelected)

    }
}

// ═══════════════════════════════════════════════
// Message Item
// ═══════════════════════════════════════════════

@Composable
fun MailMessageItem(
    message: MailMessage,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier

) {
    // Taken here and passed down, so the long-press handling in MailMessageItemContent can give feedback
    // without looking it up again.
    val haptic = LocalHapticFeedback.current

    // The whole card handles the plain tap. The long press is left to the content, which receives
    // onLongClick and the haptic handle.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clickable(onClick = onClick)
            .semantics {
                // Runs inside the semantics block, so MailMessageItemDescription sets the card's
                // accessibility properties from the message.
                MailMessageItemDescription(message)
            },
        colors = CardDefaults.cardColors(

            containerColor = if (!message.isRead) {
                // Unread messages get a 30% primary tint and 2dp elevation. Read ones use the
                // plain surface colour and lie flat.
                MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
            } else MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (!message.isRead) 2.dp else 0.dp
        )
    ) {

        // MailMessageItemContent returns a lambda that is invoked with this, the card's column
        // scope, so the content lays out as the card's children.
        MailMessageItemContent(
            message, haptic, onLongClick

        )(this)
    }
}

// ═══════════════════════════════════════════════
// TopAppBar (Normal)
// ═══════════════════════════════════════════════

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PMailTopBar(
    selectedFolder: MailFolder,
    onMenuClick: () -> Unit,
    onSearchClick: () -> Unit

) {
    // The folder title, a menu button in the navigation slot and a search action. The surface
    // colour makes the bar match the screen behind it.
    TopAppBar(
        title = {
            PMailTopBarTitle(selectedFolder)
        },
        navigationIcon = {
            PMailTopBarMenuButton(
                onMenuClick
            )
        },
        actions = {
            PMailTopBarSearchButton(
                onSearchClick
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    )
}

// ═══════════════════════════════════════════════
// TopAppBar (Search Mode)
// ═══════════════════════════════════════════════

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTopBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onClose: () -> Unit

) {
    // The close button takes the navigation slot, where the menu sits in PMailTopBar. The clear
    // action gets both the query and onQueryChange, so it can clear the text through the same path
    // as typing.
    TopAppBar(
        title = {
            SearchTopBarField(query, onQueryChange)
        },
        navigationIcon = {
            SearchTopBarCloseButton(onClose)
        },
        actions = {
            SearchTopBarClearButton(query, onQueryChange)
        }
    )
}

// ═══════════════════════════════════════════════
// Folder Icon Helper
// ═══════════════════════════════════════════════

fun iconForFolder(folder: MailFolder): androidx.compose.ui.graphics.vector.ImageVector {
    // Exhaustive over MailFolder with no else, like EmptyMailView's hints. The Send icon is
    // auto-mirrored, so it flips in right-to-left layouts.
    return when (folder) {
        MailFolder.INBOX -> Icons.Default.Inbox
        MailFolder.SENT -> Icons.AutoMirrored.Filled.Send
        MailFolder.DRAFTS -> Icons.Default.Drafts
        MailFolder.TRASH -> Icons.Default.Delete
        MailFolder.STARRED -> Icons.Default.Star
        MailFolder.ARCHIVE -> Icons.Default.Archive
    }
}
