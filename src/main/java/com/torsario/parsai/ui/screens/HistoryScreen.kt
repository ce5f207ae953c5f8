/*
 * Lists stored conversations from ChatViewModel's uiState and lets the user open or delete each
 * one. The view model is requested with the owner returned by activityViewModelStoreOwner(), so
 * any screen that asks for it the same way gets the same instance. An empty list shows a centred
 * placeholder instead of the LazyColumn. Tapping a row first selects the conversation in the view
 * model, then asks the caller to navigate. The trash icon calls deleteConversation, and the list
 * redraws when uiState changes.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.ui.ChatViewModel
import java.text.DateFormat
import java.util.Date

/**
 * Conversations stored in Room, most recently updated first. Opening one makes it the current
 * conversation of the shared repository, so the chat screen shows it.
 */
@Composable
fun HistoryScreen(
    onNavigateToChat: (String) -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: ChatViewModel = hiltViewModel(activityViewModelStoreOwner())
) {
    val uiState by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("History") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        if (uiState.conversations.isEmpty()) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text("No conversations yet")
            }
        } else {
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                // A fresh sorted copy is made on each recomposition, and the stored order is left
                // untouched. The sort is stable, so conversations with equal updatedAt keep their
                // incoming order. Keys come from id, which must be unique, because LazyColumn
                // rejects duplicate keys.
                items(uiState.conversations.sortedByDescending { it.updatedAt }, key = { it.id }) { conversation ->
                    ListItem(
                        headlineContent = { Text(conversation.title) },
                        supportingContent = {
                            Text(
                                "${conversation.messageCount} messages · " +
                                    DateFormat.getDateTimeInstance().format(Date(conversation.updatedAt))
                            )
                        },
                        trailingContent = {
                            IconButton(onClick = { viewModel.deleteConversation(conversation.id) }) {
                                Icon(Icons.Default.Delete, contentDescription = "Delete ${conversation.title}")
                            }
                        },
                        modifier = Modifier.clickable {
                            // Selecting before navigating means the selection is already set in
                            // the shared view model when the chat screen starts reading it.
                            viewModel.selectConversation(conversation.id)
                            onNavigateToChat(conversation.id)
                        }
                    )
                }
            }
        }
    }
}
