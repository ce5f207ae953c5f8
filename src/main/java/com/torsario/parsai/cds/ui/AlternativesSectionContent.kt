/*
 * Renders a collapsible list of alternative clinical checks: a header row shows how many there are
 * and an expand or collapse arrow, and an animated column below it holds one
 * AlternativeMedicationItem per entry. The open or closed state is not kept here. The caller
 * passes isExpanded and receives taps through onToggle, so it must change its own state and build
 * a new instance for the section to open or close. Selecting an item is optional, and a null
 * onSelect leaves the items without a click lambda.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.ClinicalCheckBase

// Collapsible "Safe Alternatives" section: a clickable header row and an animated list of alternatives.
internal class AlternativesSectionContent(
    private val onToggle: () -> Unit,
    private val isExpanded: Boolean,
    private val alternatives: List<ClinicalCheckBase>,
    private val onSelect: ((ClinicalCheckBase) -> Unit)?
) {
    /**
     * Builds the section from the constructor values alone and remembers none of them, so only a
     * new instance with changed values changes what is drawn.
     */
    @Composable
    fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            // The whole header row is the click target, so a tap on the icon, the title or the
            // arrow calls onToggle, and SpaceBetween pushes the arrow to the far edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onToggle),
                verticalAlignment = Alignment.Companion.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.SwapHoriz,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFF2E7D32)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The count comes from alternatives.size, so three entries read "Safe
                    // Alternatives (3)", and an empty list still shows a header with (0) and
                    // expands to an empty area.
                    Text(
                        text = ("Safe Alternatives (" + alternatives.size + ")"),
                        color = Color(0xFF2E7D32),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                // The arrow points up while expanded and down while collapsed, and its content
                // description names the action a tap will perform.
                Icon(
                    imageVector = if (isExpanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                    contentDescription = if (isExpanded) "Collapse" else "Expand",
                    tint = Color(0xFF2E7D32)
                )
            }
            // The list is composed only while it is visible or animating, growing and shrinking
            // vertically when isExpanded flips.
            AnimatedVisibility(
                visible = isExpanded,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                Column(
                    modifier = Modifier
                        .padding(top = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Companion.Start
                ) {
                    // Items keep list order with 8dp between them, and duplicate entries are drawn
                    // once each.
                    for (alternative: ClinicalCheckBase in alternatives) {
                        // Each lambda captures its own alternative, so a tap reports the entry
                        // that was tapped, and a null onSelect passes null instead of a lambda
                        // that does nothing.
                        AlternativeMedicationItem(
                            alternative = alternative,
                            onClick = if (onSelect != null) {
                                { onSelect(alternative) }
                            } else {
                                null
                            }
                        )
                    }
                }
            }
        }
    }
}
