package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

/**
 * Cycles the MAR view mode: timeline, grid, list, then back to timeline.
 */
class ToggleViewModeAction(
    private val viewMode: MutableState<MARViewMode>,
) : () -> Unit {
    override fun invoke() {
        // The switch covers every mode, so adding a mode to MARViewMode forces this cycle to be
        // extended.
        viewMode.value = when (viewMode.value) {
            MARViewMode.TIMELINE -> MARViewMode.GRID
            MARViewMode.GRID -> MARViewMode.LIST
            MARViewMode.LIST -> MARViewMode.TIMELINE
        }
    }
}
