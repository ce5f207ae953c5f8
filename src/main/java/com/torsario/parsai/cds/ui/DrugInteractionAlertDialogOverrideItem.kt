/*
 * Adds the action-button row as one lazy-list item. Override only sets showOverrideDialog to true
 * and leaves the caller to react to that state.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.torsario.parsai.cds.DrugInteraction

internal fun LazyListScope.actionsItem(
    interaction: DrugInteraction,
    onAcknowledge: () -> Unit,
    onCancel: () -> Unit,
    showOverrideDialog: MutableState<Boolean>,
) {
    item {
        interactionActionButtons(
            severity = interaction.severity,
            onAcknowledge = onAcknowledge,
            onOverride = { showOverrideDialog.value = true },
            onCancel = onCancel,
        )
    }
}
