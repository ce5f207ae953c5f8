/*
 * Renders the Material 3 top app bar for the care team chat. The class is itself a composable
 * lambda, so a screen can pass an instance straight into a slot. The constructor captures the
 * patient, the room and three callbacks. invoke builds a title column, a back button and two
 * action buttons that only forward clicks to those callbacks. Nothing is remembered between
 * compositions, so the bar shows only what the instance was built with.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torsario.parsai.chat.ChatRoom
import com.torsario.parsai.chat.PatientContext

/**
 * Top bar for Care Team chat screen
 * Shows patient info and quick actions
 */
class CareTeamTopBar(
    private val patient: PatientContext?,
    private val onBackClick: () -> Unit,
    private val showMembersSheet: () -> Unit,
    private val room: ChatRoom?,
    private val showHandoffDialog: () -> Unit) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		TopAppBar(
		    title =  { Column {
		        Text( 
		            "Care Team",
		            style = MaterialTheme.typography.titleMedium
		        )
		        
		        // When patient is null, the name line is left out and only the "Care Team" heading
		        // shows.
		        patient?.let { p ->
		            Text(
		                p.name,
		                style = MaterialTheme.typography.bodySmall,
		                color = MaterialTheme.colorScheme.onSurfaceVariant
		            )
		        }
		    } },
		    navigationIcon =  { IconButton(onClick = onBackClick) {
		        Icon(
		            Icons.AutoMirrored.Filled.ArrowBack,
		            contentDescription = "Back"
		        )
		    } },
		    actions =  {
		        IconButton(onClick = showMembersSheet) {
		            // Member count shown next to the team icon
		            Badge {
		                // A null room or null participant list shows 0; a room with three
		                // participants shows "3".
		                Text((room?.participants?.size ?: 0).toString())
		            }
		            Icon(
		                Icons.Default.Group,
		                contentDescription = "Team Members"
		            )
		        }
		        IconButton(onClick = showHandoffDialog) {
		            // This button shows even when room or patient is null, and only calls
		            // showHandoffDialog.
		            Icon(
		                Icons.Default.SwapHoriz,
		                contentDescription = "Handoff"
		            )
		        }
		    },
		    colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.tertiaryContainer
        )
		)
	}
}
