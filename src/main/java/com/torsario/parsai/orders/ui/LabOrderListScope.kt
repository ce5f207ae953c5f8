/*
 * Builds the lab order screen's lazy list in a fixed top-to-bottom order. The order runs from the
 * header and search field, through optional search results and selected tests, an optional warning
 * and the order detail rows, to submit and an optional loading item. The conditional items depend
 * on the values read from filteredTests, labState and uiState each time invoke runs. The rows get
 * the shared State and MutableState holders and the view model, so their edits go back through
 * those rather than through this class.
 */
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
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { LabOrderHeader(labState)(this) }
        scope.item { ComposableSingletonsLabOrderScreenLambda4.invoke(this) }
        scope.item { SearchFieldSlot(searchQuery)(this) }

        // Search results are added only when the filter left at least one test; an empty result
        // adds no item at all.
        if (filteredTests.isNotEmpty()) {
            scope.item { LabOrderSearchResults(filteredTests, labState, viewModel)(this) }
        }

        scope.item { ComposableSingletonsLabOrderScreenLambda9.invoke(this) }
        scope.item { LazyRowLambda(viewModel)(this) }

        if (labState.value.selectedTests.isNotEmpty()) {
            scope.item { SelectedTestsHeader(labState, viewModel) }
            // The list is read once, so count and the row lambdas index the same list even if
            // labState changes before the rows compose.
            val selectedTests = labState.value.selectedTests
            // Every selected-test row gets a null content type from LabOrderNullContentType, and
            // with no key given, rows are told apart by position.
            scope.items(
                count = selectedTests.size,
                contentType = LabOrderContentType(LabOrderNullContentType, selectedTests),
                itemContent = { index -> LabOrderTestItem(selectedTests, viewModel)(this, index) },
            )
        }

        // The warning card exists only while uiState holds a non-null duplicate warning.
        uiState.value.duplicateTestWarning?.let { warning ->
            scope.item { WarningCard(warning) }
        }

        scope.item(content = LabOrderScreenLambda13)
        scope.item { LabOrderFrequencyRow(labState, viewModel)(this) }
        scope.item { LabOrderSpecimenDropdown(labState, viewModel)(this) }
        scope.item { LabOrderPriorityRow(labState, viewModel)(this) }
        scope.item { LabOrderFastingRow(labState, viewModel)(this) }
        scope.item { LabOrderDateItem(labState, showDatePicker)(this) }
        scope.item { LabOrderDiagnosisCardItem(showDiagnosisDialog, labState)(this) }
        scope.item { LabOrderNotesItem(labState, viewModel)(this) }
        scope.item(content = `lambda-21`)
        scope.item { LabOrderSubmitItem(viewModel, labState)(this) }

        // The loading item is appended last, and only while isLoading is true.
        if (uiState.value.isLoading) {
            scope.item(content = `lambda-23`)
        }
    }
}
