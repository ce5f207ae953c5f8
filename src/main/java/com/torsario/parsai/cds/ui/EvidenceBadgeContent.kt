/*
 * Draws an evidence badge: a small round dot followed by a label, both in levelColor and centred
 * vertically in one padded row. The caller picks the colour and text for the evidence level, and
 * this class only lays them out.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class EvidenceBadgeContent(
    private val levelColor: Color,
    private val levelText: String,
) {
    @Composable
    operator fun invoke() {
            Row(
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // clip comes before background, so the fill is drawn inside the circular clip and
                // the 8dp dot is round. With the two swapped, the colour would fill a square.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(levelColor),
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The label takes the same colour as the dot, so one levelColor value tints the
                // whole badge.
                Text(
                    text = levelText,
                    color = levelColor,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
    }
}
