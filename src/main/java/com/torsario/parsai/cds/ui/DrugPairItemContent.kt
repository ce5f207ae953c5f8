/*
 * Lazy-list item body that passes an interaction's first and second drug, along with a severity
 * color chosen by the caller, to drugPairVisualization.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.torsario.parsai.cds.DrugInteraction

internal class DrugPairItemContent(
    private val interaction: DrugInteraction,
    private val severityColor: Color,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        drugPairVisualization(interaction.firstDrug, interaction.secondDrug, severityColor)
    }
}
