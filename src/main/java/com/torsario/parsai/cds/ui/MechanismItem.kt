/*
 * Builds a lazy-list item with an expandable "Mechanism of Interaction" section whose body is the
 * interaction's mechanism text. The expanded flag lives in a MutableState supplied by the caller,
 * so the holder of that state both sees and controls whether the section is open.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Science
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torsario.parsai.cds.DrugInteraction

internal class MechanismItem(
    private val showMechanism: MutableState<Boolean>,
    private val interaction: DrugInteraction,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        expandableSection(
            title = "Mechanism of Interaction",
            icon = Icons.Default.Science,
            expanded = showMechanism.value,
            onToggle = remember { { showMechanism.value = !showMechanism.value } },
        ) {
            Text(
                interaction.mechanism,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
