/*
 * Wraps one drug interaction as a lazy-list item body that shows its clinical effect and onset
 * time via clinicalEffectCard, ignoring the item scope.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.DrugInteraction

internal class ClinicalEffectItem(
    private val interaction: DrugInteraction,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        clinicalEffectCard(interaction.clinicalEffect, interaction.onsetTime)
    }
}
