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

/**
 * Bit 0 of defaults set means no view model was supplied, so one is obtained from the composition
 * instead.
 */
internal class LabOrderScreenLambda6(private val viewModel: OrderViewModel, private val onBack: Function0<Unit>, private val onSubmit: Function0<Unit>, private val defaults: Int) {
    @Composable
    operator fun invoke() {
        // Bit 0 of the defaults mask means the caller left the view model to its default
        val orderViewModel: OrderViewModel = if ((defaults and 1) != 0) viewModel<OrderViewModel>() else this.viewModel
        val uiState: State<OrderUiState> = orderViewModel.uiState.collectAsState()
        val labState: State<LabOrderState> = orderViewModel.labOrderState.collectAsState()
        // These flags are remembered, so they survive recomposition but start fresh when the
        // screen leaves composition.
        val searchQuery: MutableState<String> = remember { mutableStateOf("") }
        val showDatePicker: MutableState<Boolean> = remember { mutableStateOf(false) }
        val showDiagnosisDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
        val unusedFlag: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Fixed catalogue built once per composition; three entries are marked recently ordered.
        val commonTests = remember { listOf(LabTest(code = "85025", name = "Complete Blood Count (CBC) with Differential"), LabTest(code = "80048", name = "Basic Metabolic Panel (BMP)"), LabTest(code = "80053", name = "Comprehensive Metabolic Panel (CMP)"), LabTest(code = "80061", name = "Lipid Panel", isRecentlyOrdered = true), LabTest(code = "84443", name = "Thyroid Stimulating Hormone (TSH)"), LabTest(code = "83036", name = "Hemoglobin A1c"), LabTest(code = "80076", name = "Hepatic Function Panel"), LabTest(code = "81003", name = "Urinalysis with Microscopy"), LabTest(code = "82728", name = "Ferritin"), LabTest(code = "82607", name = "Vitamin B12"), LabTest(code = "82306", name = "Vitamin D, 25-Hydroxy"), LabTest(code = "84153", name = "Prostate Specific Antigen (PSA)"), LabTest(code = "85610", name = "Prothrombin Time (PT/INR)"), LabTest(code = "85730", name = "Partial Thromboplastin Time (PTT)"), LabTest(code = "82553", name = "Troponin I"), LabTest(code = "84439", name = "Free T4"), LabTest(code = "84481", name = "Free T3"), LabTest(code = "82746", name = "Folic Acid"), LabTest(code = "83540", name = "Iron"), LabTest(code = "83550", name = "Iron Binding Capacity (TIBC)"), LabTest(code = "82565", name = "Creatinine"), LabTest(code = "84520", name = "BUN"), LabTest(code = "82947", name = "Glucose, Fasting", isRecentlyOrdered = true), LabTest(code = "83718", name = "HDL Cholesterol"), LabTest(code = "83721", name = "LDL Cholesterol, Direct"), LabTest(code = "84478", name = "Triglycerides", isRecentlyOrdered = true)) }
        // Searching starts at two characters; names match ignoring case, codes match exactly
        val filteredTests = remember(searchQuery.value) {
            // Below two characters the result is empty rather than the full catalogue, so e.g. "8"
            // shows nothing while "80" matches every code containing it.
            if (searchQuery.value.length >= 2) {
                // Keyed only on the query because the catalogue never changes after the first
                // composition.
                commonTests.filter { it.name.contains(searchQuery.value, ignoreCase = true) || it.code.contains(searchQuery.value, ignoreCase = false) }
            } else {
                emptyList()
            }
        }
        // Restarts whenever orderCreatedSuccess changes, so the submit callback reacts to each new
        // creation result, not to every recomposition.
        LaunchedEffect(key1 = uiState.value.orderCreatedSuccess, block = LabOrderScreenLambda1(this.onSubmit, orderViewModel, uiState))
        // The top bar and body receive the resolved view model, not the constructor one, so both
        // use the same instance as the state collected above.
        Scaffold(topBar = { LabOrderScreenLambda2(this.onBack, orderViewModel, labState)() }, content = { LabOrderScreenLambda3(filteredTests = filteredTests, labStateDelegate = labState, searchQueryDelegate = searchQuery, viewModel = orderViewModel, uiStateDelegate = uiState, showDatePickerDelegate = showDatePicker, showDiagnosisDialogDelegate = showDiagnosisDialog)(it) })
        if (showDiagnosisDialog.value) {
            // Only the dismiss handler is remembered; the update handler is built anew on each
            // recomposition while the dialog shows.
            diagnosisSearchDialog(currentDiagnoses = labState.value.diagnoses, onDismiss = remember { LabOrderScreenLambda4_1(showDiagnosisDialogDelegate = showDiagnosisDialog) }, onDiagnosesUpdated = LabOrderScreenLambda5(viewModel = orderViewModel, showDiagnosisDialog = showDiagnosisDialog))
        }
    }
}
