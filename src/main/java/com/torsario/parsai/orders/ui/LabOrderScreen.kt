/*
 * Builds the lab order screen from small callable classes. Each holds the view model and the lab
 * order state and is invoked where it is placed. Each one reads labState.value when it composes
 * and sends changes through updateLabOrderDetails, submitLabOrder or the action objects it builds.
 * The view model then publishes a new state, and that state draws the controls again. The
 * diagnosis dialog is the exception: it keeps its own search text and selection, and hands the
 * selection over only on confirm.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.orders.DiagnosisCode
import com.torsario.parsai.orders.LabFrequency
import com.torsario.parsai.orders.LabOrderState
import com.torsario.parsai.orders.LabTest
import com.torsario.parsai.orders.OrderPriority
import com.torsario.parsai.orders.OrderUiState
import com.torsario.parsai.orders.OrderViewModel

/**
 * Lab order entry: search or pick tests and panels, set frequency, specimen, priority, fasting,
 * date, diagnoses and notes, then submit. Call viewModel.startLabOrder() before showing it.
 */
@Composable
fun LabOrderScreen(
    viewModel: OrderViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onSubmit: () -> Unit = {},
) {
    // Builds LabOrderScreenLambda6 from the view model, both callbacks and 0, then invokes it at
    // once; everything this screen draws comes from that object.
    LabOrderScreenLambda6(viewModel, onBack, onSubmit, 0)()
}

/**
 * Title, back arrow and a submit action that is enabled once a test is selected.
 */
internal class LabOrderTopBar(
    private val onBack: () -> Unit,
    private val viewModel: OrderViewModel,
    private val labState: State<LabOrderState>
) {
    /**
     * The opt-in covers TopAppBar, which Material 3 marks as experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The submit action is enabled only while at least one test is selected, and it rechecks
        // labState.value on each recomposition.
        TopAppBar(
            title = LabOrderScreenLambda1,
            navigationIcon = { IconButton(onClick = onBack, content = LabOrderScreenLambda2) },
            actions = {
                TextButton(onClick = { viewModel.submitLabOrder() }, enabled = labState.value.selectedTests.isNotEmpty()) {
                    // The button label is a prebuilt composable, invoked with the button's
                    // RowScope.
                    ComposableSingletonsLabOrderScreenLambda3.invoke(this)
                }
            }
        )
    }
}

/**
 * The patient and ordering provider of the order.
 */
internal class LabOrderHeader(private val labState: State<LabOrderState>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Shows only the names held in the lab state; the ids are not displayed.
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(labState.value.patientName, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text("Ordering: ${labState.value.providerName}", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * Tests matching the search; the checkbox adds or removes a test.
 */
internal class LabOrderSearchResults(
    private val tests: List<LabTest>,
    private val labState: State<LabOrderState>,
    private val viewModel: OrderViewModel
) {
    /**
     * The tests list is fixed when the object is built; only the selection is read live from
     * labState.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Card(modifier = Modifier.fillMaxWidth()) {
            // A test counts as selected when any selected test has the same code, so a copy with
            // the same code but other fields still shows as checked.
            tests.forEach { test ->
                val isSelected = labState.value.selectedTests.any { it.code == test.code }
                // The row click and the checkbox are both built from the same isSelected, view
                // model and test, so they toggle the test the same way.
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = ToggleLabTestAction(isSelected, viewModel, test)).padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LabTestCheckbox(isSelected, viewModel, test)()
                    // weight(1f) lets the name and CPT column take the spare width, which pushes
                    // the fasting badge to the end of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        LabTestNameText(test)()
                        LabTestCptText(test)()
                    }
                    RequiresFastingBadge(test)()
                }
            }
        }
    }
}

/**
 * Frequency chips.
 */
internal class LabOrderFrequencyRow(
    private val labState: State<LabOrderState>,
    private val viewModel: OrderViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column {
            LabOrderScreenLambda15()
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only the first four LabFrequency entries, in declaration order, get a chip. If
                // the state holds a later entry, no chip shows as selected.
                LabFrequency.entries.take(4).forEach { frequency ->
                    FilterChip(
                        selected = labState.value.frequency == frequency,
                        onClick = { viewModel.updateLabOrderDetails(frequency = frequency) },
                        label = { Text(frequency.displayName) }
                    )
                }
            }
        }
    }
}

/**
 * Priority chips.
 */
internal class LabOrderPriorityRow(
    private val labState: State<LabOrderState>,
    private val viewModel: OrderViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip for each OrderPriority entry; the chip whose entry equals the state's
            // priority is shown as selected.
            OrderPriority.entries.forEach { priority ->
                FilterChip(
                    selected = labState.value.priority == priority,
                    onClick = PriorityAction(viewModel, priority),
                    label = { Text(priority.displayName) }
                )
            }
        }
    }
}

/**
 * Whether the patient fasts before collection.
 */
internal class LabOrderFastingRow(
    private val labState: State<LabOrderState>,
    private val viewModel: OrderViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Fasting Required", modifier = Modifier.weight(1f))
            // The switch shows the fasting value from state, so it moves only after the view model
            // publishes the update.
            Switch(checked = labState.value.fasting, onCheckedChange = { viewModel.updateLabOrderDetails(fasting = it) })
        }
    }
}

/**
 * Calendar icon that opens the date picker.
 */
@Composable
internal fun LabOrderDatePickerIcon(showDatePicker: MutableState<Boolean>) {
    // This only sets the flag to true; drawing the picker and closing it are handled by whatever
    // reads showDatePicker.
    IconButton(onClick = { showDatePicker.value = true }, content = LabOrderScreenLambda17)
}

/**
 * Pick diagnoses for the order from the common codes; confirming hands the checked codes on.
 */
@Composable
internal fun diagnosisSearchDialog(
    currentDiagnoses: List<DiagnosisCode>,
    onDismiss: () -> Unit,
    onDiagnosesUpdated: (List<DiagnosisCode>) -> Unit,
) {
    // Both values live only as long as the dialog stays in composition. selected is seeded from
    // currentDiagnoses once, so later changes to that argument while the dialog is open are not
    // picked up.
    val query = remember { mutableStateOf("") }
    val selected = remember { mutableStateOf(currentDiagnoses) }
    // A fixed list of six codes, kept across recompositions; it is the only source this dialog
    // searches.
    val catalog = remember {
        listOf(
            DiagnosisCode("E11.9", "Type 2 diabetes mellitus", false),
            DiagnosisCode("I10", "Essential hypertension", false),
            DiagnosisCode("E78.5", "Hyperlipidemia", false),
            DiagnosisCode("R53.83", "Fatigue", false),
            DiagnosisCode("R07.9", "Chest pain, unspecified", false),
            DiagnosisCode("Z00.00", "General adult medical exam", false),
        )
    }
    // Confirming passes the working selection to onDiagnosesUpdated but does not call onDismiss,
    // so closing after a confirm is up to the caller. Dismissing drops the working selection.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = `lambda-26`,
        text = {
            Column {
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    placeholder = { ComposableSingletonsLabOrderScreenLambda27.invoke() },
                    leadingIcon = { ComposableSingletonsLabOrderScreenLambda28.invoke() },
                    singleLine = true
                )
                // A case-insensitive substring match on code or description; an empty query
                // matches all six. For example, "hyper" keeps I10 (by description) and E78.5.
                catalog.filter { it.code.contains(query.value, true) || it.description.contains(query.value, true) }.forEach { dx ->
                    val checked = selected.value.any { it.code == dx.code }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // checked is captured for this composition: a checked box removes every
                        // entry with that code, and an unchecked box appends the catalog entry.
                        Checkbox(
                            checked = checked,
                            onCheckedChange = {
                                selected.value = if (checked) selected.value.filter { it.code != dx.code } else selected.value + dx
                            }
                        )
                        Text("${dx.code}: ${dx.description}")
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onDiagnosesUpdated(selected.value) }, content = `lambda-24`) },
        dismissButton = { TextButton(onClick = onDismiss, content = `lambda-25`) },
    )
}
