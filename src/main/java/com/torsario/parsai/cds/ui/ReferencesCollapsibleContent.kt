/*
 * The body of an AnimatedVisibility block, drawing each reference as a ReferenceCard. The cards
 * sit in a Column indented 28dp from the start edge, with 8dp between neighbouring cards.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.torsario.parsai.cds.CDSEventBase

internal class ReferencesCollapsibleContent(private val references: List<CDSEventBase>) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = androidx.compose.ui.Modifier.padding(start = 28.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)
        ) {
            // Cards keep the list's order, and an empty list gives a Column with no cards.
            references.forEach { ref ->
                ReferenceCard(ref)
            }
        }
    }
}
