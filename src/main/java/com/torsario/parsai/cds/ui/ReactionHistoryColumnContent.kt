/*
 * Draws the reaction history card's collapsible body from one composable invoke on a holder that
 * keeps no state of its own. The result is a tappable header row with, below it, an animated
 * section that shows ReactionHistoryContent built from the stored history. isExpanded is read on
 * each composition, and taps go only to onToggle. The caller must therefore flip its own state and
 * recompose with a new instance before the arrow and the body change.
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
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.torsario.parsai.cds.ConceptBase

import kotlin.jvm.internal.Lambda

/**
 * Renders a collapsible card body: a clickable header row whose arrow icon reflects isExpanded,
 * and an animated body below it. The constructor's history argument is kept in the history
 * field.
 */
internal class ReactionHistoryColumnContent(
    private val onToggle: () -> Unit,
    private val isExpanded: Boolean,
    history: ConceptBase?,
) : Lambda<Unit>(3) {
    // Taken from the constructor argument.
    private var history: ConceptBase? = history

    /**
     * Only the animated body reads history, so a null history still gives a full header and passes
     * null on to ReactionHistoryContent.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The scope parameter goes unused here; the layout carries its own 16 dp
        // padding rather than relying on the enclosing column.
        Column(modifier = Modifier.padding(16.dp)) {
            // The outer row fills the width, so the whole strip takes the click and not just the
            // title or the arrow. SpaceBetween pushes the title group to the start and the arrow
            // to the end.
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Grouping the icon and the title in an inner row makes SpaceBetween treat them as
                // one item, so they stay side by side.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null contentDescription marks this icon as decorative, so screen readers
                    // skip it and read the title text instead.
                    Icon(
                        imageVector = Icons.Default.History,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFFC62828),
                    )
                    // The 8 dp gap separates the icon from the title. The header icon, the title
                    // and the arrow all share the same color literal.
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "Reaction History",
                        color = Color(0xFFC62828),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }

                // The arrow is the only part of the header that depends on isExpanded. When open
                // it shows ExpandLess labelled "Collapse", and when closed it shows ExpandMore
                // labelled "Expand", so the spoken label names what the next tap does.
                Icon(
                    imageVector = if (isExpanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                    contentDescription = if (isExpanded) "Collapse" else "Expand",
                    tint = Color(0xFFC62828),
                )
            }

            // When isExpanded turns false, the body shrinks out instead of disappearing at once.
            // When it turns true, the body expands downward under the header.
            AnimatedVisibility(
                visible = isExpanded,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                // The expanded content is given the stored history.
                with(ReactionHistoryContent(history)) { Content() }
            }
        }
    }
}
