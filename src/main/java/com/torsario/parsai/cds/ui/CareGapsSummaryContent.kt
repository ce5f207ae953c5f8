/*
 * Supplies the care gaps summary to a lazy list. An instance is passed where a LazyListScope
 * builder lambda is expected, and invoking it appends four items in a fixed order: header, urgent,
 * past-due and routine.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.Color
import com.torsario.parsai.cds.CareGap

/**
 * Items of the care gaps summary list: header, urgent, past-due and routine counts.
 */
internal class CareGapsSummaryContent(
    private val careGaps: List<CareGap>,
    private val urgentCount: Int,
    private val pastDueCount: Int,
    private val routineCount: Int
) : (LazyListScope) -> Unit {
    /**
     * The three counts are shown exactly as passed in and are not derived from careGaps here; only
     * the header item receives the list.
     */
    override fun invoke(scope: LazyListScope) {
        scope.run {
            item(
                content = CareGapsHeaderItem(careGaps)
            )
            item(
                content = CareGapsUrgentItem(urgentCount)
                )
            item(
                content = CareGapsPastDueItem(pastDueCount)
            )
            // The routine card is built inline rather than through an item class, and its count is
            // turned into text, so a zero count shows as 0.
            item {
                SummaryCard(
                    color = Color(0xFF388E3C),
                    icon = Icons.Default.CheckCircle,
                    label = "Routine",
                    count = routineCount.toString()
                )
            }
        }
    }

}
