package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.CareGap

/**
 * Summary item for total open gaps.
 *
 * @param careGaps The list of care gaps
 */
@Composable
fun LazyItemScope.CareGapsSummaryTotalItem(careGaps: List<CareGap>) {
    // Counts every gap passed in, so the total follows the caller's filter; an empty list shows
    // "0".
    SummaryCard(
        title = "Total Open",
        count = careGaps.size.toString(),
        color = MaterialTheme.colorScheme.primary,
        icon = Icons.Default.Assignment
    )
}
