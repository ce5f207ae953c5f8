/*
 * Wraps a DrugInteractionListItem call for the given interaction and click handler in a deferred
 * composable lambda.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.DrugInteraction

internal fun DrugInteractionListItemUpdate(
    interaction: DrugInteraction,
    onClick: () -> Unit,
): @Composable () -> Unit = {
    DrugInteractionListItem(
        interaction = interaction,
        onClick = onClick,
    )
}
