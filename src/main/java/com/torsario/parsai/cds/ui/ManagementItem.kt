/*
 * Lazy-list item body that hands an interaction's management text and its severity to
 * managementCard.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.DrugInteraction

internal class ManagementItem(
    private val interaction: DrugInteraction,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        managementCard(interaction.management, interaction.severity)
    }
}
