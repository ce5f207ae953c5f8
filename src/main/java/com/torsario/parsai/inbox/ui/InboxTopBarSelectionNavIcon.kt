package com.torsario.parsai.inbox.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Navigation icon for selection mode.
 *
 * This shall render a close icon that clears selection when in selection mode.
 */
internal class InboxTopBarSelectionNavIcon(
    private val isSelectionMode: Boolean,
    private val onClearSelection: () -> Unit,
    ) {
        /**
         * Render navigation icon when selection mode is active.
         *
         * This shall show a close icon button when isSelectionMode is true; otherwise nothing.
         */
        @Composable
        operator fun invoke() {
            // Outside selection mode nothing is emitted, so the app bar shows no navigation icon
            // rather than an empty button.
            if (isSelectionMode) {
                IconButton(onClick = onClearSelection) {
                    // Reuses the Close icon that search uses; the content description is what
                    // tells the two apart for accessibility.
                    Icon(Icons.Default.Close, contentDescription = "Clear selection")
                }
            }
        }
    }
