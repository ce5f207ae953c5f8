/*
 * Renders a full-width vertical list of interaction items spaced 8dp apart, routing each item's
 * click to one shared callback along with that item's interaction.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.DrugInteraction

internal fun DrugInteractionsListContent(
    interactions: List<DrugInteraction>,
    onInteractionClick: (DrugInteraction) -> Unit,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // An empty list yields an empty Column; each item's handler captures its own interaction,
        // so the callback receives the clicked entry.
        interactions.forEach { interaction ->
            DrugInteractionListItem(
                interaction = interaction,
                onClick = { onInteractionClick(interaction) },
            )
        }
    }
}
