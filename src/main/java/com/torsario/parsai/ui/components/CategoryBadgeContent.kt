/*
 * Draws the inside of a category badge: a small tinted icon followed by a bold label, both in the
 * same color, laid out in one row with horizontal padding. The class holds the icon, color and
 * label, and renders them when it is invoked as a composable.
 */
package com.torsario.parsai.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class CategoryBadgeContent(
    private val icon: ImageVector,
    private val color: Color,
    private val label: String
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(
                horizontal = 8.dp
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                4.dp
            )
        ) {
            // contentDescription is null, so screen readers skip the icon and only the label text
            // carries the meaning.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(
                    12.dp
                ),
                tint = color
            )
            // The explicit 10.sp fontSize takes precedence over the size in labelSmall, while the
            // other text attributes still come from that style.
            Text(
                text = label,
                color = color,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
