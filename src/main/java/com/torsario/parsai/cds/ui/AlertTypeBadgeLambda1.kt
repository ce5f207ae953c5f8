/*
 * Renders the badge's label as small, medium-weight text in the color given at construction. It
 * has 8 dp of horizontal and 4 dp of vertical padding.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Label content of the alert type badge.
 */
class AlertTypeBadgeLambda1(
    private val text: String,
    private val color: Color
) {
    @Composable
    operator fun invoke() {
        // The padding is applied to the text itself, so it sets the badge's inner spacing around
        // the label.
        androidx.compose.material3.Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = color,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
