/*
 * Builds lazy-list content for upcoming telehealth visits: one card per visit, or an empty prompt
 * that opens the scheduling dialog. An instance is itself the list-content lambda and reads the
 * state each time it runs.
 */
package com.torsario.parsai.tele

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.torsario.parsai.telemedicine.TelehealthUiState
import com.torsario.parsai.telemedicine.TelehealthViewModel

internal class TeleScreenVisitItems(
    private val uiState: State<TelehealthUiState>,
    private val viewModel: TelehealthViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(value: LazyListScope) {
        // Key and card lambdas both index this same list, which keeps their indices consistent.
        val visits = uiState.value.upcomingVisits
        value.items(
            count = visits.size,
            key = { index -> VisitIdSelector(visits[index]) },
        ) { index ->
            val visit = visits[index]
            VisitCard(
                visit,
                JoinCallAction(viewModel, visit),
                LoadPreVisitContextAction(viewModel, visit),
                uiState.value.isJoiningCall,
            )
        }
        // The empty prompt stays hidden while visits are still loading.
        if (uiState.value.upcomingVisits.isEmpty() && !uiState.value.isLoadingVisits) {
            value.item {
                EmptyTeleState {
                    viewModel.showScheduleDialog(true)
                }
            }
        }
    }
}
