package com.torsario.parsai.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsario.parsai.chat.ChatViewModel

/**
 * A new conversation with contacts: a tap on one opens a direct chat; Create Group picks several
 * and names the group. Contacts on call today carry a badge.
 */
@Composable
fun NewChatScreen(viewModel: ChatViewModel, onRoomCreated: () -> Unit, onBackClick: () -> Unit) {
    LaunchedEffect(Unit) {
        viewModel.loadContacts()
        viewModel.loadOnCallSchedule()
    }
    val contacts by viewModel.contactsState.collectAsState()
    val onCall by viewModel.onCallState.collectAsState()
    var query by remember { mutableStateOf("") }
    var group by remember { mutableStateOf(false) }
    var groupName by remember { mutableStateOf("") }
    var selected by remember { mutableStateOf(emptySet<String>()) }
    val onCallIds = onCall.schedule.map { it.userId }.toSet()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (group) "New Group" else "New Chat") },
                navigationIcon = { IconButton(onClick = onBackClick, content = NewChatBackIcon.content) },
                actions = {
                    if (!group) TextButton(onClick = { group = true }, content = NewChatCreateGroupText.content)
                    else TextButton(
                        onClick = { viewModel.createGroupChat(groupName.trim(), selected.toList()); onRoomCreated() },
                        enabled = groupName.isNotBlank() && selected.isNotEmpty(),
                        content = NewChatCreateText.content
                    )
                }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            if (group) {
                OutlinedTextField(
                    value = groupName,
                    onValueChange = { groupName = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = NewChatGroupNameLabel.content,
                    placeholder = NewChatGroupNamePlaceholder.content,
                    leadingIcon = { NewChatGroupNameIcon() },
                    singleLine = true
                )
            }
            OutlinedTextField(
                value = query,
                onValueChange = { query = it; viewModel.loadContacts(searchQuery = it.ifBlank { null }) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { NewChatSearchPlaceholder() },
                leadingIcon = { NewChatSearchIcon() },
                trailingIcon = if (query.isNotEmpty()) { { IconButton(onClick = { query = ""; viewModel.loadContacts() }) { NewChatClearSearchIcon() } } } else null,
                singleLine = true
            )
            LazyColumn(Modifier.fillMaxSize()) {
                items(contacts.filteredContacts, key = { it.userId }) { contact ->
                    val picked = contact.userId in selected
                    val pick = { selected = if (picked) selected - contact.userId else selected + contact.userId }
                    ListItem(
                        headlineContent = { Text(contact.displayName) },
                        supportingContent = { Text(contact.role.displayName) },
                        leadingContent = { if (group) Checkbox(checked = picked, onCheckedChange = { pick() }) else MemberAvatar(contact) },
                        trailingContent = if (contact.userId in onCallIds) { { Surface(color = Color(0xFFEFEBE9), shape = RoundedCornerShape(4.dp), content = NewChatOnCallBadgeText.content) } } else null,
                        modifier = Modifier.clickable {
                            if (group) pick() else { viewModel.createDirectChat(contact.userId); onRoomCreated() }
                        }
                    )
                }
            }
        }
    }
}
