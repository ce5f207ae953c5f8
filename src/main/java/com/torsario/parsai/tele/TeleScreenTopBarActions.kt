/*
 * Fills the top bar's action row. An offline icon appears only while the UI state reports the app
 * is not online, followed by two buttons that refresh the visits and open the schedule dialog. As
 * a RowScope extension, it can only be placed inside a row, such as the app bar's actions slot.
 */
package com.torsario.parsai.tele

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torsario.parsai.telemedicine.TelehealthUiState
import com.torsario.parsai.telemedicine.TelehealthViewModel

@Composable
fun RowScope.TeleScreenTopBarActions(
    uiState: State<TelehealthUiState>,
    viewModel: TelehealthViewModel,
) {
    // The offline marker is a plain icon, not a button, so tapping it does nothing. When online it
    // is left out of the layout entirely rather than hidden.
    if (!uiState.value.isOnline) {
        Icon(
            Icons.Default.CloudOff,
            contentDescription = "Offline",
            modifier = Modifier.padding(end = 8.dp),
            tint = MaterialTheme.colorScheme.error,
        )
    }
    // Refresh only asks the view model to reload. Any error from the reload is shown elsewhere,
    // not in this row.
    IconButton(onClick = { viewModel.refreshVisits() }) {
        Icon(Icons.Default.Refresh, contentDescription = "Refresh visits")
    }
    // Passing true asks the view model to show the schedule dialog; this row has no way to close
    // it.
    IconButton(onClick = { viewModel.showScheduleDialog(true) }) {
        Icon(Icons.Default.Schedule, contentDescription = "Schedule visit")
    }
}
