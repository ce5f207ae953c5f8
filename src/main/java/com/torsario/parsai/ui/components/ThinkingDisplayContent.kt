/*
 * Draws the body of a collapsible thinking card: a clickable header with a rotating icon, a label
 * and a chevron, then the thinking text, which animates in and out. The caller owns the expanded
 * MutableState. The header's click handler OptimizedThinkingDisplayToggle gets that same state,
 * and both the chevron and AnimatedVisibility read it, so one change updates the header and the
 * text together. The icon's rotation comes from the caller's State<Float> and is applied in a
 * graphics layer.
 */
package com.torsario.parsai.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Reading expanded.value inside invoke subscribes this body to that state, so it recomposes
 * whenever the flag changes.
 */
internal class ThinkingDisplayContent(
    private val expanded: MutableState<Boolean>,
    private val rotation: State<Float>,
    private val thinking: String,
) {
    /**
     * Runs as the composable body of the thinking card.
     */
    @Composable
    operator fun invoke() {
        // The 12dp padding surrounds both the header row and the expanded text.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header row toggles the expanded state of the thinking text
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = OptimizedThinkingDisplayToggle(expanded)),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A graphics layer changes only how the icon is drawn, so rotating it keeps its
                // 18dp layout slot fixed.
                Icon(
                    imageVector = Icons.Filled.Psychology,
                    contentDescription = "Thinking indicator",
                    modifier = Modifier
                        .size(18.dp)
                        .graphicsLayer(OptimizedThinkingDisplayRotation(rotation)),
                    tint = MaterialTheme.colorScheme.secondary,
                )

                Text(
                    text = "Thinking...",
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.secondary,
                    fontWeight = FontWeight.SemiBold,
                )

                // The weighted spacer takes all leftover width, which pushes the chevron to the
                // row's end edge.
                Spacer(modifier = Modifier.weight(1f))

                // The chevron and its description follow the same flag: when expanded it shows
                // ExpandLess and announces collapse, and when collapsed it shows ExpandMore and
                // announces expand.
                Icon(
                    imageVector = if (expanded.value) {
                        Icons.Filled.ExpandLess
                    } else {
                        Icons.Filled.ExpandMore
                    },
                    contentDescription = if (expanded.value) {
                        "Collapse thinking process"
                    } else {
                        "Expand thinking process"
                    },
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.secondary,
                )
            }

            // The content stays composed while the exit animation runs and leaves composition only
            // after it ends.
            AnimatedVisibility(
                visible = expanded.value,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
            ) {
                // A new content object is built for the text and invoked with this
                // AnimatedVisibilityScope as its receiver.
                OptimizedThinkingDisplayContent(thinking)(this)
            }
        }
    }
}
