/*
 * Emits the interaction dialog's lazy-list items in a fixed order: severity header, drug pair,
 * mechanism, documentation, alternatives, references, then the action buttons. The mechanism,
 * alternatives and override-dialog flags come in as MutableState that the caller owns and that
 * each section reads or writes.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.torsario.parsai.cds.ClinicalCheckBase
import com.torsario.parsai.cds.DrugInteraction

internal fun LazyListScope.dialogItems(
    interaction: DrugInteraction,
    severityColor: Color,
    showMechanism: MutableState<Boolean>,
    showAlternatives: MutableState<Boolean>,
    onSelectAlternative: ((ClinicalCheckBase) -> Unit)?,
    onAcknowledge: () -> Unit,
    onCancel: () -> Unit,
    showOverrideDialog: MutableState<Boolean>,
) {
    // Severity header
    severityHeaderItem(interaction, severityColor)

    // Drug pair
    drugPairItem(interaction)

    // Mechanism
    mechanismItem(interaction, showMechanism)

    // Documentation
    documentationItem(interaction)

    // Alternatives
    if (interaction.alternatives.isNotEmpty()) {
        // No item is added when there are no alternatives, so an empty collapsible section never
        // appears.
        alternativesItem(showAlternatives, interaction, onSelectAlternative)
    }

    // References
    if (interaction.references.isNotEmpty()) {
        // References follow the same rule: an empty list adds no item.
        referencesItem(interaction)
    }

    // Action buttons
    actionsItem(interaction, onAcknowledge, onCancel, showOverrideDialog)
}
