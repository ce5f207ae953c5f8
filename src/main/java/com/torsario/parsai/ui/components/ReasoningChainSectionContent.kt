/*
 * Lays out the body of the reasoning chain section: a header row with an outlined Psychology icon
 * and a "Reasoning Chain" title, an 8dp gap, then one ReasoningStepItem per step. The column is
 * padded 12dp and aligned to the top start.
 */
package com.torsario.parsai.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Psychology
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.data.ReasoningStep

internal class ReasoningChainSectionContent(
    private val steps: List<ReasoningStep>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(
                12.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ReasoningChainSectionHeading marks this row as a heading, so screen reader users can
            // jump to it; with mergeDescendants false, the icon and the title stay separate nodes.
            Row(
                modifier = Modifier.semantics(mergeDescendants = false, properties = ReasoningChainSectionHeading),
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlike the badge icons, this icon has a content description, so it is read aloud
                // along with the title.
                Icon(
                    imageVector = Icons.Outlined.Psychology,
                    contentDescription = "Reasoning icon",
                    modifier = Modifier.size(
                        16.dp
                    ),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = "Reasoning Chain",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Steps render in the order the list holds them; an empty list leaves only the header
            // and the spacer.
            steps.forEach {
                    step ->
                ReasoningStepItem(
                    step
                )
            }
        }
    }
}
