/*
 * Draws the inside of the alert summary banner: a white warning icon and a bold line of counts
 * grouped at the left, and a white "Review" label at the right. The three counts are fixed when
 * the instance is built, so each invoke shows the same text until a new instance is made.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Content of the alert summary banner: counts per severity and a "Review" label.
 */
class AlertSummaryBannerLambda2(
    private val hardStopCount: Int,
    private val warningCount: Int,
    private val infoCount: Int
) {
    @Composable
    operator fun invoke() {
        // SpaceBetween together with fillMaxWidth pushes the icon-and-counts group to the start
        // and "Review" to the end, with 12 dp of padding on every side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative for accessibility, so the
                // meaning rests on the count text.
                Icon(
                    imageVector = Icons.Filled.Warning,
                    contentDescription = null,
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Only counts above zero add a segment, so zero or negative counts drop out. For 2
                // hard stops, 0 warnings and 3 info the text is "2 Hard Stop(s) 3 Info". The trim
                // removes the trailing space left when a hard stop or warning segment comes last.
                // When every count is zero the text is empty.
                val text = buildString {
                    if (hardStopCount > 0) append("$hardStopCount Hard Stop(s) ")
                    if (warningCount > 0) append("$warningCount Warning(s) ")
                    if (infoCount > 0) append("$infoCount Info")
                }.trim()
                androidx.compose.material3.Text(
                    text = text,
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold
                )
            }
            // The lighter labelMedium style without bold sets this label apart from the counts.
            androidx.compose.material3.Text(
                text = "Review",
                color = Color.White,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
