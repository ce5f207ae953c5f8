/*
 * Shows each alternative from a DrugInteraction as a card in a column spaced 8 dp apart, and binds
 * the optional selection callback to that card's own alternative.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.torsario.parsai.cds.ClinicalCheckBase
import com.torsario.parsai.cds.DrugInteraction

/**
 * Composable displaying a list of alternative medications.
 */
@Composable
internal fun AlternativesContent(
    interaction: DrugInteraction,
    onSelectAlternative: ((ClinicalCheckBase) -> Unit)?,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        interaction.alternatives.forEach { alternative ->
            alternativeMedicationCard(
                alternative = alternative,
                onSelectAlternative = onSelectAlternative?.let { callback ->
                    {
                        // Each card gets a no-argument lambda that captures its alternative; when
                        // the callback is null, the card gets null as well.
                        callback(alternative)
                    }
                },
            )
        }
    }
}
