package com.torsario.parsai.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.auth.AuthUserInfo
import com.torsario.parsai.auth.AuthViewModel
import com.torsario.parsai.chat.ChatRoom
import com.torsario.parsai.chat.ChatViewModel
import com.torsario.parsai.chat.PatientContext

/**
 * The signed-in member's rooms, pinned ones first, with a message search; it reaches new chat,
 * contacts and on-call, and the selected patient's care-team room through the patient card.
 */
@Composable
fun ChatListScreen(
    viewModel: ChatViewModel,
    onRoomClick: (ChatRoom) -> Unit,
    onNewChatClick: () -> Unit,
    onContactsClick: () -> Unit,
    onOnCallClick: () -> Unit,
    onBackClick: () -> Unit,
    teamPatient: PatientContext? = null,
    onTeamPatientClick: () -> Unit = {},
    user: AuthUserInfo? = hiltViewModel<AuthViewModel>().getCurrentUser()
) {
    // Keyed on user, so initialize runs again when the user changes and not at all while the user
    // is null.
    LaunchedEffect(user) {
        user?.let { viewModel.initialize(it) }
    }
    val rooms by viewModel.roomsState.collectAsState()
    val ui by viewModel.uiState.collectAsState()
    // rememberSaveable keeps the query across configuration changes.
    var query by rememberSaveable { mutableStateOf("") }
    // partition keeps the original order within each group and runs again on every recomposition.
    val (pinned, recent) = rooms.rooms.partition { it.isPinned }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Care Team Messages") },
                navigationIcon = { IconButton(onClick = onBackClick, content = ChatListBackIcon) },
                actions = {
                    IconButton(onClick = onContactsClick) { Icon(Icons.Default.Contacts, contentDescription = "Contacts") }
                    IconButton(onClick = onOnCallClick, content = ChatListOnCallIcon)
                }
            )
        },
        floatingActionButton = { ExtendedFloatingActionButton(text = ChatListNewChatText, icon = ChatListNewChatIcon, onClick = onNewChatClick) }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The banner shows only when a patient is passed.
            teamPatient?.let { PatientInfoBanner(it, onClick = onTeamPatientClick) }
            // Each keystroke starts a search, including one for an emptied query.
            OutlinedTextField(
                value = query,
                onValueChange = { query = it; viewModel.searchMessages(it) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = ChatListSearchPlaceholder,
                leadingIcon = ChatListSearchIcon,
                singleLine = true
            )
            // Branch order matters: a non-blank query shows results even when there are no rooms.
            when {
                // A query lists the messages that hold it, newest first; a tap opens their room.
                query.isNotBlank() -> LazyColumn(Modifier.fillMaxSize()) {
                    items(ui.searchResults) { result ->
                        val room = rooms.rooms.firstOrNull { it.roomId == result.message.roomId }
                        // A result whose room is not in the list falls back to its roomName and
                        // cannot be tapped.
                        ListItem(
                            headlineContent = { Text(result.message.content) },
                            supportingContent = { Text("${room?.displayName() ?: result.roomName} · ${result.message.senderName}") },
                            modifier = Modifier.clickable(enabled = room != null) { room?.let(onRoomClick) }
                        )
                    }
                }
                rooms.rooms.isEmpty() -> Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("No conversations yet")
                    Button(onClick = onNewChatClick, modifier = Modifier.padding(top = 16.dp), content = ChatListStartConversationRow)
                }
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    if (pinned.isNotEmpty()) {
                        item(content = ChatListPinnedHeader)
                        // Keys are room ids. partition puts each room in only one group, but a
                        // roomId repeated in rooms would throw.
                        items(pinned, key = { it.roomId }) { RoomRow(it, onRoomClick) }
                    }
                    // The Recent header shows even when every room is pinned.
                    item(content = ChatListRecentHeader)
                    items(recent, key = { it.roomId }) { RoomRow(it, onRoomClick) }
                }
            }
        }
    }
}

/** A room's name, its last message and its unread count. */
@Composable
private fun RoomRow(room: ChatRoom, onRoomClick: (ChatRoom) -> Unit) {
    val last = room.lastMessage
    // An empty display name falls back to the room type's name. The badge shows only for a
    // positive unread count.
    ListItem(
        headlineContent = { Text(room.displayName().ifEmpty { room.type.name }) },
        supportingContent = if (last != null) { { Text("${last.senderName}: ${last.content}", maxLines = 1) } } else null,
        trailingContent = if (room.unreadCount > 0) { { Badge { Text("${room.unreadCount}") } } } else null,
        modifier = Modifier.clickable { onRoomClick(room) }
    )
}
