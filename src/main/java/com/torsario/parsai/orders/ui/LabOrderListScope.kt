package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torsario.parsai.orders.LabOrderState
import com.torsario.parsai.orders.LabTest
import com.torsario.parsai.orders.OrderUiState
import com.torsario.parsai.orders.OrderViewModel

internal class LabOrderListScope(
    private val filteredTests: List<LabTest>,
    private val labState: State<LabOrderState>,
    private val searchQuery: MutableState<String>,
    private val viewModel: OrderViewModel,
    private val uiState: State<OrderUiState>,
    private val showDatePicker: MutableState<Boolean>,
    private val showDiagnosisDialog: MutableState<Boolean>,
) : LazyListScope.() -> Unit {
    /**
     * Item order here is the on-screen order of the order form.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = LabOrderHeader(labState))
        scope.item(content = LabOrderComposables.lambda4)
        scope.item(content = LabOrderSearchField(searchQuery))

        // Search results are emitted only when the filter matched something.
        if (filteredTests.isNotEmpty()) {
            scope.item(content = LabOrderSearchResults(filteredTests, labState, viewModel))
        }

        scope.item(content = LabOrderComposables.lambda9)
        scope.item(content = LabOrderQuickActions(viewModel))

        // Selected-test header and cards appear only once at least one test is selected.
        if (labState.value.selectedTests.isNotEmpty()) {
            scope.item(content = LabOrderSelectedHeader(labState, viewModel))
            // Read once so count, content type and item lambdas all index the same list.
            val selectedTests = labState.value.selectedTests
            // No key is supplied, so items are tracked by position; removing a test shifts state
            // to the next item.
            scope.items(
                count = selectedTests.size,
                contentType = LabOrderContentType(LabOrderNullContentType, selectedTests),
                itemContent = LabOrderTestItem(selectedTests, viewModel),
            )
        }

        // The warning card is shown only while the ui state carries a non-null warning.
        uiState.value.duplicateTestWarning?.let { warning ->
            scope.item(content = LabOrderErrorCard(warning))
        }

        scope.item(content = LabOrderComposables.lambda13)
        scope.item(content = LabOrderFrequencyRow(labState, viewModel))
        scope.item(content = LabOrderSpecimenDropdown(labState, viewModel))
        scope.item(content = LabOrderPriorityRow(labState, viewModel))
        scope.item(content = LabOrderFastingRow(labState, viewModel))
        scope.item(content = LabOrderDateRow(labState, showDatePicker))
        scope.item(content = LabOrderDiagnosisRow(showDiagnosisDialog, labState))
        scope.item(content = LabOrderNotesRow(labState, viewModel))
        scope.item(content = LabOrderComposables.lambda21)
        scope.item(content = LabOrderSubmitRow(viewModel, labState))

        // Appended last, below the submit row, only while loading.
        if (uiState.value.isLoading) {
            scope.item(content = LabOrderComposables.lambda23)
        }
    }
}
