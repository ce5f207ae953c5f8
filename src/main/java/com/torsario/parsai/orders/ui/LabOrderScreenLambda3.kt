/*
 * Lays out the lab order screen's scrolling body. invoke is given the Scaffold's inner padding and
 * builds a LazyColumn whose items come from LabOrderListScope. Every state holder the screen owns
 * is passed through unchanged, including the mutable query and dialog flags, so the list reads and
 * writes the same state as LabOrderScreenLambda6.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.LabOrderState
import com.torsario.parsai.orders.LabTest
import com.torsario.parsai.orders.OrderUiState
import com.torsario.parsai.orders.OrderViewModel

internal class LabOrderScreenLambda3(private val filteredTests: List<LabTest>, private val labStateDelegate: State<LabOrderState>, private val searchQueryDelegate: MutableState<String>, private val viewModel: OrderViewModel, private val uiStateDelegate: State<OrderUiState>, private val showDatePickerDelegate: MutableState<Boolean>, private val showDiagnosisDialogDelegate: MutableState<Boolean>) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The Scaffold padding keeps the list clear of the top bar. On top of it, 16dp of content
        // padding and 16dp between items apply inside the scroll area.
        LazyColumn(modifier = Modifier.fillMaxSize().padding(it), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), content = LabOrderListScope(filteredTests, labStateDelegate, searchQueryDelegate, viewModel, uiStateDelegate, showDatePickerDelegate, showDiagnosisDialogDelegate))
    }
}
