/*
 * Picks the view toggle button's icon from the current MAR view mode. The mode is read from a
 * MutableState, so the icon recomposes when it changes.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.ViewTimeline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Icon of the view toggle button, reflecting the current MAR view mode.
 */
class ViewModeIcon(
    private val viewMode: MutableState<MARViewMode>,
) {
    @Composable
    fun Content() {
        // The icon shows the mode now on screen, not the mode the next tap switches to. The when
        // has no else branch, so it must list every mode.
        Icon(
            imageVector = when (viewMode.value) {
                MARViewMode.TIMELINE -> Icons.Filled.ViewTimeline
                MARViewMode.GRID -> Icons.Filled.GridView
                MARViewMode.LIST -> Icons.Filled.List
            },
            contentDescription = "Toggle view",
        )
    }
}
