/*
 * Adds one lazy-list item that holds a collapsible "Alternative Medications" section built on
 * AlternativesContent. The caller owns the expanded flag as a MutableState, so the section only
 * reads it and flips it.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.runtime.MutableState

import com.torsario.parsai.cds.ClinicalCheckBase
import com.torsario.parsai.cds.DrugInteraction

internal fun LazyListScope.alternativesItem(
    showAlternatives: MutableState<Boolean>,
    interaction: DrugInteraction,
    onSelectAlternative: ((ClinicalCheckBase) -> Unit)?,
) {
    item {
        // Each toggle inverts showAlternatives.value, and writing that state recomposes the item,
        // which then reads the new value into expanded.
        expandableSection(
            title = "Alternative Medications",
            icon = Icons.Default.SwapHoriz,
            expanded = showAlternatives.value,
            onToggle = { showAlternatives.value = !showAlternatives.value },
            content = {
                AlternativesContent(interaction, onSelectAlternative)
            },
        )
    }
}
