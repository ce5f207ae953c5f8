package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Summary item for urgent gaps count.
 *
 * @param urgentCount Number of urgent gaps
 */
@Composable
fun LazyItemScope.CareGapsSummaryUrgentItem(urgentCount: Int) {
    // Shows the count exactly as given; this card does not check it against any gap list.
    SummaryCard(
        title = "Urgent",
        count = urgentCount.toString(),
        color = Color(0xFFD32F2F),
        icon = Icons.Default.PriorityHigh
    )
}
