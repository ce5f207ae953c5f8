package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Summary item for past due gaps count.
 *
 * @param pastDueCount Number of past due gaps
 */
@Composable
fun LazyItemScope.CareGapsSummaryPastDueItem(pastDueCount: Int) {
    // Shows the count exactly as given; this card does not check it against any gap list.
    SummaryCard(
        title = "Past Due",
        count = pastDueCount.toString(),
        color = Color(0xFFE65100),
        icon = Icons.Default.Schedule
    )
}
