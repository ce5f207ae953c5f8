/*
 * Renders the best-practice advisory screen body as a composable function of the padding it is
 * given. A thin progress bar appears at the top while loading. An empty state replaces the list
 * when there are no advisories and loading has finished; otherwise a lazy list of advisory cards
 * follows. The expanded-card id and the advisory pending deferral live in MutableState owned by
 * the caller, so writes made here recompose every reader of that state.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.BestPracticeAdvisory

internal class BestPracticeScreenContent(
    private val isLoading: Boolean,
    private val advisories: List<BestPracticeAdvisory>,
    private val expandedAdvisoryId: MutableState<String?>,
    private val onAdvisoryClick: (BestPracticeAdvisory) -> Unit,
    private val onActionClick: (BestPracticeAdvisory, com.torsario.parsai.cds.RecommendedAction) -> Unit,
    private val onAcknowledge: (BestPracticeAdvisory) -> Unit,
    private val showDeferDialog: MutableState<BestPracticeAdvisory?>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // Loading bar
            if (isLoading) {
                // The bar sits above the list rather than replacing it, so existing advisories
                // stay visible during a reload; with an empty list while loading, the LazyColumn
                // below simply has zero items.
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                )
            }

            // Empty state: no advisories available.
            // Shown when the list is empty AND we're not loading.
            if (advisories.isEmpty() && !isLoading) {
                BestPracticeScreen.emptyBpaState()
                // Returning from the Column lambda skips the LazyColumn entirely; isLoading is
                // false on this path, so no progress bar appears above the empty state.
                return@Column
            }

            // Advisory list
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // LazyColumn requires keys unique across items, and a stable key keeps each card's
                // item state attached to its advisory when the list changes order; a null
                // contentType places every card in one reuse pool.
                items(
                    count = advisories.size,
                    key = { index -> advisoryKey(advisories[index]) },
                    contentType = { null },
                ) { index ->
                    val advisory = advisories[index]
                    // Expansion is decided by comparing against one stored id. onDefer only
                    // records the advisory in showDeferDialog, leaving the dialog to whoever reads
                    // that state.
                    BestPracticeScreen.bestPracticeCard(
                        advisory = advisory,
                        isExpanded = expandedAdvisoryId.value == advisory.id,
                        onToggleExpand = toggleExpanded(advisory, expandedAdvisoryId),
                        onDetailClick = { onAdvisoryClick(advisory) },
                        onActionClick = { action -> onActionClick(advisory, action) },
                        onAcknowledge = { onAcknowledge(advisory) },
                        onDefer = { showDeferDialog.value = advisory },
                    )
                }
            }
        }
    }
}
