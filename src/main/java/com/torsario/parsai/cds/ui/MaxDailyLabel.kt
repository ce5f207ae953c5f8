/*
 * Shows a "Max Daily" line with the daily maximum dose, in a small red label. It takes its unit
 * from the given recommended range.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.DoseRange

/**
 * Max daily dose label
 */
internal class MaxDailyLabel(
    private val maxDaily: Double,
    private val recommendedRange: DoseRange
) {
    @Composable
    operator fun invoke() {
        // The Double is turned into text as is, so 4000 shows as "4000.0". Only the unit of
        // recommendedRange is read here.
        Text(
            text = "Max Daily: $maxDaily ${recommendedRange.unit}",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelSmall,
            color = Color(0xFFC62828),
            fontWeight = FontWeight.Medium
        )
    }
}
