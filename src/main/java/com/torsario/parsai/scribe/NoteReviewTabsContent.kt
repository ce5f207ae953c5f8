/*
 * Emits three tabs for the transcript, the generated note and billing codes. Each tab marks itself
 * selected by comparing its fixed index with uiState.selectedTab, and reports that index on click.
 * No container is created here, so the caller lays the tabs out.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.Subject
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun NoteReviewTabsContent(
    uiState: ScribeEnhancedUiState,
    onTabSelected: (Int) -> Unit,
) {
    // Tabs
    Tab(
        selected = uiState.selectedTab == 0,
        onClick = { onTabSelected(0) },
        text = { Text("Transcript") },
        icon = { Icon(Icons.Default.Subject, contentDescription = null) },
    )
    // Labelled with the chosen note type's display name, so the title follows selectedNoteType.
    Tab(
        selected = uiState.selectedTab == 1,
        onClick = { onTabSelected(1) },
        text = { Text("${uiState.selectedNoteType.displayName}") },
        icon = { Icon(Icons.Default.Description, contentDescription = null) },
    )
    // Any selectedTab other than 0, 1 or 2 leaves all three tabs unselected.
    Tab(
        selected = uiState.selectedTab == 2,
        onClick = { onTabSelected(2) },
        text = { Text("ICD/CPT") },
        icon = { Icon(Icons.Default.MedicalServices, contentDescription = null) },
    )
}
