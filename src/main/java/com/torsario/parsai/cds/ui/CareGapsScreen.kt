/*
 * Lists care gaps grouped by patient: a summary and category filter chips sit above a lazy list in
 * which each patient gets a header, one card per gap and a trailing empty item. Filtering and
 * refreshing are passed up to the caller through onFilterChange and onRefresh, so careGaps and
 * selectedCategory are expected to arrive already filtered. The only local state is which card
 * group is expanded.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.MeasureCategory
import com.torsario.parsai.cds.CareGap
import com.torsario.parsai.cds.SuggestedOrder

/**
 * Main screen displaying all open care gaps, grouped by patient.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CareGapsScreen(
    careGaps: List<CareGap>,
    onGapClick: (CareGap) -> Unit,
    onOrderClick: (CareGap, SuggestedOrder) -> Unit,
    onFilterChange: (MeasureCategory?) -> Unit,
    onRefresh: () -> Unit,
    selectedCategory: MeasureCategory? = null,
    isLoading: Boolean = false
) {
    // Holds at most one patient id, and null means nothing is expanded; remember keeps the value
    // across recompositions but not when the composable leaves composition.
    var expandedGapId by remember { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = { CareGapsScreenTopBarContent(careGaps, onRefresh)() }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Summary cards
            CareGapsSummary(careGaps)

            // Category filter chips
            CategoryFilterChips(
                selectedCategory = selectedCategory,
                onCategoryChange = onFilterChange,
                careGaps = careGaps
            )

            // Loading indicator
            if (isLoading) {
                // The bar is shown above the list while the current list stays visible, so the
                // screen does not go blank during a reload.
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
            }

            // Care gaps list grouped by patient
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Group by patient
                val groupedGaps = careGaps.groupBy { it.patientId }

                // groupBy keeps the order in which each patientId first appears: for gaps for
                // patients A, B, A the list shows A's header and both of A's cards, then B's
                // group.
                groupedGaps.forEach { (patientId, gaps) ->
                    item(key = "header_$patientId") {
                        // The header receives the whole group, so it can read any patient detail
                        // from the gaps of that group.
                        CareGapGroupHeader(gaps)
                    }

                    // Keys join patientId, category, measureId and the gap's position within its
                    // patient group, so every key in the list is unique.
                    itemsIndexed(
                        gaps,
                        key = { index, gap -> "${gap.patientId}_${gap.measure.category}_${gap.measure.measureId}_$index" }
                    ) { _, gap ->
                        CareGapCard(
                            gap = gap,
                            isExpanded = expandedGapId == gap.patientId,
                            onExpandToggle = {
                                expandedGapId = if (expandedGapId == gap.patientId) null else gap.patientId
                            },
                            onOrderClick = { order -> onOrderClick(gap, order) },
                            onCardClick = { onGapClick(gap) }
                        )
                    }

                    // This empty item has no height, but spacedBy still places 12.dp on each side
                    // of it, which gives 24.dp between groups instead of 12.dp. Its key, like the
                    // header's, is unique because groupBy produces each patientId only once.
                    item(key = "spacer_$patientId") {}
                }
            }
        }
    }
}
