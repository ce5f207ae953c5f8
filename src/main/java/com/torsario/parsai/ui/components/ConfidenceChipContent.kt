/*
 * Draws the chip's inner row: the filled Psychology icon and the percentage text, both tinted with
 * the color the caller chose. The row has 6dp side padding and 2dp between the icon and the text.
 */
package com.torsario.parsai.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ConfidenceChipContent(
    private val color: Color,
    private val confidence: Int
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(
                horizontal = 6.dp
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                2.dp
            )
        ) {
            // The icon has no content description; the spoken text is set on the enclosing Surface
            // in ConfidenceChipBody.
            Icon(
                imageVector = Icons.Default.Psychology,
                contentDescription = null,
                modifier = Modifier.size(
                    10.dp
                ),
                tint = color
            )
            // Confidence is printed as given with a percent sign, so 72 shows as "72%"; nothing
            // here clamps the value, so 130 would show "130%".
            Text(
                text = "$confidence%",
                color = color,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
