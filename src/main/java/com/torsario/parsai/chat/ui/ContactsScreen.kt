package com.torsario.parsai.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.chat.ChatParticipant
import com.torsario.parsai.chat.ChatViewModel

/** The members seen on the relay with their role and presence; a tap opens a direct chat. */
@Composable
fun ContactsScreen(
    viewModel: ChatViewModel,
    onContactClick: (ChatParticipant) -> Unit,
    onBackClick: () -> Unit
) {
    LaunchedEffect(Unit) { viewModel.loadContacts() }
    val state by viewModel.contactsState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Contacts") },
                navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") } }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            OutlinedTextField(
                value = state.searchQuery,
                onValueChange = viewModel::searchContacts,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                placeholder = { Text("Search contacts") },
                trailingIcon = if (state.searchQuery.isNotEmpty()) { { IconButton(onClick = { viewModel.searchContacts("") }, content = ContactsClearSearchIcon.content) } } else null,
                singleLine = true
            )
            LazyColumn(Modifier.fillMaxSize()) {
                item(content = ContactsListTopSpacer.content)
                items(state.filteredContacts, key = { it.userId }) { contact ->
                    ListItem(
                        headlineContent = { Text(contact.displayName) },
                        supportingContent = { Text("${contact.role.displayName} · ${contact.status.name.replace('_', ' ').lowercase()}") },
                        leadingContent = { MemberAvatar(contact) },
                        modifier = Modifier.clickable { onContactClick(contact) }
                    )
                }
            }
        }
    }
}
