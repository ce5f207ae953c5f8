/*
 * Lays out the body of the sources section: a heading row with an outlined Source icon and a
 * "Sources Used" title, an 8dp gap, then one numbered line per source. Each line pairs a
 * fixed-width number column with the source text, so the texts share one left edge. The whole
 * column is padded 12dp and aligned to the top start.
 */
package com.torsario.parsai.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Source
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class SourcesSectionContent(
    private val sources: List<String>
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
            // SourcesSectionHeading marks this row as a heading for accessibility navigation; with
            // mergeDescendants false, the icon and the title stay separate nodes.
            Row(
                modifier = Modifier.semantics(mergeDescendants = false, properties = SourcesSectionHeading),
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Outlined.Source,
                    contentDescription = "Sources icon",
                    modifier = Modifier.size(
                        16.dp
                    ),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = "Sources Used",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Numbering is 1-based from the list index, so the first source shows "1."; an empty
            // list renders just the header and the spacer.
            sources.forEachIndexed {
                    index,
                    source
                ->
                Row(
                    modifier = Modifier.padding(
                        vertical = 2.dp
                    ),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The fixed 20dp width makes every source text start at the same horizontal
                    // position, whatever its number.
                    Text(
                        text = "${index + 1}.",
                        modifier = Modifier.width(
                            20.dp
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // Source strings are shown verbatim; because the row aligns to Top, a source
                    // that wraps keeps its number beside its first line.
                    Text(
                        text = source,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
