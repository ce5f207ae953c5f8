/*
 * Puts the interaction's references into a single lazy-list item drawn by referencesSection.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyListScope

import com.torsario.parsai.cds.DrugInteraction

internal fun LazyListScope.referencesItem(interaction: DrugInteraction) {
    item {
        referencesSection(interaction.references)
    }
}
