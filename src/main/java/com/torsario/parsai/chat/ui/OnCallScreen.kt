/*
 * Shows the on-call schedule held by the chat view model. When the screen enters composition it
 * asks the view model to load the schedule, then redraws from onCallState: a progress bar while
 * loading, the error text if one is set, and a row per schedule entry with department, specialty,
 * name, role, shift times and status.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.torsario.parsai.chat.ChatViewModel

/** Today's on-call providers from the relay's schedule: department, specialty, shift and presence. */
@Composable
fun OnCallScreen(viewModel: ChatViewModel, onBackClick: () -> Unit) {
    // Keyed on Unit, so the load runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadOnCallSchedule() }
    val state by viewModel.onCallState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { OnCallTitle() },
                navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") } }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            if (state.isLoading) item { LinearProgressIndicator() }
            state.error?.let { error -> item { Text(error) } }
            // Rows are keyed by entry id, so ids must be unique within the schedule. The status
            // shows its enum name in lower case, with underscores turned into spaces.
            items(state.schedule, key = { it.id }) { entry ->
                ListItem(
                    overlineContent = { Text("${entry.department} · ${entry.specialty}") },
                    headlineContent = { Text(entry.displayName) },
                    supportingContent = { Text("${entry.role} · ${entry.formatTimeRange()}") },
                    trailingContent = { Text(entry.status.name.replace('_', ' ').lowercase()) }
                )
            }
        }
    }
}
