package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.CDSResultBase
import com.torsario.parsai.cds.DoseRange
import kotlin.math.abs
import kotlin.math.min

/**
 * Dose Comparison Visualization content
 */
private class DoseComparisonColumn(
    private val recommendedRange: DoseRange,
    private var orderedDose: CDSResultBase,
    private val isExceedsMax: Boolean
) {
    /**
     * Lays out a bar for the minimum, one for the maximum and one for the ordered dose, followed
     * by a percentage line relative to the maximum.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = "Dose Comparison",
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Bar chart
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {
                // Recommended Min
                DoseColumn(
                    label = "Min",
                    value = recommendedRange.minDose.toString(),
                    unit = recommendedRange.unit,
                    color = Color(0xFF558B2F),
                    height = 60.dp,
                    isHighlighted = false
                )

                // Recommended Max
                DoseColumn(
                    label = "Max",
                    value = recommendedRange.maxDose.toString(),
                    unit = recommendedRange.unit,
                    color = Color(0xFF34C759),
                    height = 90.dp,
                    isHighlighted = true
                )

                // Ordered Dose
                DoseColumn(
                    label = "Ordered",
                    value = orderedDose.getString("human-dose"),
                    unit = recommendedRange.unit,
                    color = if (isExceedsMax) Color(0xFFFF3B30) else Color(0xFFFF9500),
                    height = calculateOrderedHeight(recommendedRange, orderedDose.getString("human-dose").toDouble()).dp,
                    isHighlighted = true
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Calculate and display percentage difference
            val percentageDiff = ((orderedDose.getString("human-dose").toDouble() - recommendedRange.maxDose) / recommendedRange.maxDose) * 100

            // A dose below the minimum is shown as a percentage of the minimum, and a dose inside
            // the range or exactly at the maximum as within range; toInt truncates toward zero, so
            // 12.7 shows as 12.
            Text(
                text = if (percentageDiff > 0) {
                    "${percentageDiff.toInt()}% Above Max"
                } else if (orderedDose.getString("human-dose").toDouble() < recommendedRange.minDose) {
                    "${abs((((orderedDose.getString("human-dose").toDouble() - recommendedRange.minDose) / recommendedRange.minDose) * 100).toInt())}% Below Min"
                } else {
                    "Within Range"
                },
                style = MaterialTheme.typography.bodySmall,
                color = if (isExceedsMax) Color(0xFFFF3B30) else Color(0xFFFF9500),
                fontWeight = FontWeight.SemiBold
            )

            // Target daily dose if available
            recommendedRange.dailyMaxDose?.let { dailyMax ->
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "Max Daily: $dailyMax ${recommendedRange.unit}",
                    style = MaterialTheme.typography.labelSmall,
                    color = Color(0xFF666666)
                )
            }
        }

    }

    /**
     * Calculate height for ordered dose bar based on range proportion
     * Ensures that out-of-range doses are visibly different
     */
    fun calculateOrderedHeight(recommendedRange: DoseRange, orderedDose: Double): Float {
        val baseMinHeight = 60f
        val baseMaxHeight = 90f

        return when {
            // Below minimum: scale from 30 to 60
            orderedDose < recommendedRange.minDose -> {
                // Scales in proportion to the minimum, with a floor of 30; for example, 5 against
                // a minimum of 10 gives 30.
                val ratio = orderedDose / recommendedRange.minDose
                (baseMinHeight * ratio).toFloat().coerceAtLeast(30f)
            }
            // Within range: map to base height range
            orderedDose <= recommendedRange.maxDose -> {
                val range = recommendedRange.maxDose - recommendedRange.minDose
                val position = orderedDose - recommendedRange.minDose
                // When min equals max the range is zero, so the ratio is fixed at 0.5, which
                // places the bar at 75.
                val ratio = if (range > 0) position / range else 0.5
                baseMinHeight + ((baseMaxHeight - baseMinHeight) * ratio).toFloat()
            }
            // Above maximum: scale up to 200
            else -> {
                val excess = orderedDose - recommendedRange.maxDose
                // The excess is capped at 1.5 times the maximum, so the tallest bar is 90 + 50 ×
                // 1.5 = 165; for example, 150 against a maximum of 100 gives 115.
                val excessRatio = min(excess / recommendedRange.maxDose, 1.5) // Cap at 150% above max
                (baseMaxHeight + (50f * excessRatio)).toFloat()
            }
        }
    }
}
