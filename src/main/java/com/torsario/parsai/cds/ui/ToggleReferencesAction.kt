package com.torsario.parsai.cds.ui

import androidx.compose.runtime.MutableState

/**
 * Toggles the expanded state of the CDS alert dialog.
 */
class ToggleReferencesAction(
    private val isExpanded: MutableState<Boolean>
) {
    /**
     * Writing the state makes each composable that reads isExpanded recompose with the new value.
     */
    operator fun invoke() {
        // Each call flips the current value, so two calls return the dialog to its earlier state.
        isExpanded.value = !isExpanded.value
    }
}
