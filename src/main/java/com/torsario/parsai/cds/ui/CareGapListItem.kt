package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torsario.parsai.cds.CareGap
import com.torsario.parsai.cds.SuggestedOrder

/**
 * Provides the content for a care gap item in the list.
 */
class CareGapListItem(
    /**
     * The list of care gaps to display.
     */
    private val items: List<CareGap>,

    /**
     * The state of the currently expanded care gap.
     */
    private val expandedGapId: MutableState<String?>,

    /**
     * The callback to invoke when a care gap is clicked.
     */
    private val onGapClick: (CareGap) -> Unit,

    /**
     * The callback to invoke when an order is clicked.
     */
    private val onOrderClick: (CareGap, SuggestedOrder) -> Unit) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Reads the gap by position, so the index must be valid for the same list the caller used
        // to size the lazy list.
        val gap = items[index]

        // Clicking the expanded card collapses it, and clicking any other card expands that one
        // instead, so at most one gap is expanded at a time.
        CareGapCard(gap = gap,
                isExpanded = expandedGapId.value == gap.id, onToggleExpand = {
                    expandedGapId.value =
                            if (expandedGapId.value == gap.id) null else gap.id
                },
                onGapClick = { onGapClick(gap) },
                onOrderClick = { order -> onOrderClick(gap, order) })

    }
}
