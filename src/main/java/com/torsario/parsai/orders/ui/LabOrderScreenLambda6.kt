/*
 * Builds the whole lab order screen. It uses the supplied or a default OrderViewModel, collects
 * its UI and lab order flows, and keeps the search query and dialog flags in remembered state. A
 * fixed test catalogue is filtered by the query. The top bar, the list body and the diagnosis
 * dialog all share these holders, so a write to any flag or to the query recomposes this function
 * and refreshes both the filter and the dialog's visibility.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsario.parsai.orders.LabOrderState
import com.torsario.parsai.orders.LabTest
import com.torsario.parsai.orders.OrderUiState
import com.torsario.parsai.orders.OrderViewModel

internal class LabOrderScreenLambda6(private val viewModel: OrderViewModel, private val onBack: Function0<Unit>, private val onSubmit: Function0<Unit>, private val defaults: Int) {
    @Composable
    operator fun invoke() {
        // Bit 0 of the defaults mask means the caller left the view model to its default
        val orderViewModel: OrderViewModel = if ((defaults and 1) != 0) viewModel<OrderViewModel>() else this.viewModel
        // Reading .value from these states during composition subscribes the screen to every later
        // emission from the view model.
        val uiState: State<OrderUiState> = orderViewModel.uiState.collectAsState()
        val labState: State<LabOrderState> = orderViewModel.labOrderState.collectAsState()
        val searchQuery: MutableState<String> = remember { mutableStateOf("") }
        val showDatePicker: MutableState<Boolean> = remember { mutableStateOf(false) }
        val showDiagnosisDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
        val unusedFlag: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Fixed catalogue built once per composition.
        val commonTests = remember { listOf(LabTest("85025", "Complete Blood Count (CBC) with Differential", false, 124), LabTest("80048", "Basic Metabolic Panel (BMP)", false, 124), LabTest("80053", "Comprehensive Metabolic Panel (CMP)", false, 124), LabTest("80061", "Lipid Panel", false, 124), LabTest("84443", "Thyroid Stimulating Hormone (TSH)", false, 124), LabTest("83036", "Hemoglobin A1c", false, 124), LabTest("80076", "Hepatic Function Panel", false, 124), LabTest("81003", "Urinalysis with Microscopy", false, 124), LabTest("82728", "Ferritin", false, 124), LabTest("82607", "Vitamin B12", false, 124), LabTest("82306", "Vitamin D, 25-Hydroxy", false, 124), LabTest("84153", "Prostate Specific Antigen (PSA)", false, 124), LabTest("85610", "Prothrombin Time (PT/INR)", false, 124), LabTest("85730", "Partial Thromboplastin Time (PTT)", false, 124), LabTest("82553", "Troponin I", false, 124), LabTest("84439", "Free T4", false, 124), LabTest("84481", "Free T3", false, 124), LabTest("82746", "Folic Acid", false, 124), LabTest("83540", "Iron", false, 124), LabTest("83550", "Iron Binding Capacity (TIBC)", false, 124), LabTest("82565", "Creatinine", false, 124), LabTest("84520", "BUN", false, 124), LabTest("82947", "Glucose, Fasting", false, 124), LabTest("83718", "HDL Cholesterol", false, 124), LabTest("83721", "LDL Cholesterol, Direct", false, 124), LabTest("84478", "Triglycerides", false, 124)) }
        // Searching starts at two characters; names match ignoring case, codes match exactly
        val filteredTests = remember(searchQuery.value) {
            // For example, "t" yields an empty list, while "iron" matches both "Iron" and "Iron
            // Binding Capacity (TIBC)".
            if (searchQuery.value.length >= 2) {
                // The code check is a case-sensitive substring test, so "8502" matches only 85025.
                commonTests.filter { it.name.contains(searchQuery.value, ignoreCase = true) || it.code.contains(searchQuery.value, ignoreCase = false) }
            } else {
                emptyList()
            }
        }
        // The effect restarts each time orderCreatedSuccess changes. It then hands onSubmit, the
        // view model and the UI state to ReferralOrderSubmitEffect.
        LaunchedEffect(key1 = uiState.value.orderCreatedSuccess) { ReferralOrderSubmitEffect(this@LabOrderScreenLambda6.onSubmit, orderViewModel, uiState).submitIfSucceeded() }
        // The state holders are passed rather than their values, so the top bar and the list can
        // observe them and write back to them.
        Scaffold(topBar = { LabOrderTopBar(this.onBack, orderViewModel, labState)() }, content = { LabOrderScreenLambda3(filteredTests = filteredTests, labStateDelegate = labState, searchQueryDelegate = searchQuery, viewModel = orderViewModel, uiStateDelegate = uiState, showDatePickerDelegate = showDatePicker, showDiagnosisDialogDelegate = showDiagnosisDialog)(it) })
        if (showDiagnosisDialog.value) {
            // onDismiss is remembered and so stays the same instance across recompositions. The
            // update handler is rebuilt on each recomposition. Both paths clear
            // showDiagnosisDialog, which removes the dialog on the next composition.
            diagnosisSearchDialog(currentDiagnoses = labState.value.diagnoses, onDismiss = remember { LabOrderScreenLambda4_1(showDiagnosisDialogDelegate = showDiagnosisDialog) }, onDiagnosesUpdated = LabOrderScreenLambda5(viewModel = orderViewModel, showDiagnosisDialog = showDiagnosisDialog))
        }
    }
}
