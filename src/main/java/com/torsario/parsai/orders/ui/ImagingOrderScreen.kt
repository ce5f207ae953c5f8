/*
 * Draws the imaging order from two view model flows, the shared order UI state and the imaging
 * order state, and sends every edit back through view model calls; each new value then redraws the
 * screen from the flows. Sections come and go with that state: body part and laterality appear
 * once a modality is set, the contrast card appears when the UI flag or the modality asks for it,
 * and warning cards follow the UI state flags. The contrast warning dialog is the only state the
 * screen owns, and it is handed to the contrast section. A successful submit runs onSubmit and
 * then clears the success flags.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.orders.ImagingModality
import com.torsario.parsai.orders.OrderPriority
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.PregnancyStatus

/**
 * Imaging order entry: modality, body part, laterality, priority, indication, contrast with the
 * creatinine check, pregnancy status and the prior authorization check, then submit. Call
 * viewModel.startImagingOrder() before showing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImagingOrderScreen(
    viewModel: OrderViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onSubmit: () -> Unit = {},
) {
    // Both flows are kept as State objects rather than read through a delegate, so they can be
    // handed whole to the item helpers below, which read .value themselves.
    val uiState = viewModel.uiState.collectAsState()
    val imagingState = viewModel.imagingOrderState.collectAsState()
    // remember keeps the flag across recompositions. ContrastSwitchHandler sets it to true when
    // contrast is switched on, and either dialog action below sets it back to false.
    val showContrastWarningDialog = remember { mutableStateOf(false) }

    // The effect reruns whenever the flag changes. The if skips runs where the flag is false,
    // including the run caused by clearing it. Clearing after onSubmit lets a later success change
    // the key again; a flag left true would not rerun the effect.
    LaunchedEffect(uiState.value.orderCreatedSuccess) {
        if (uiState.value.orderCreatedSuccess) {
            onSubmit()
            viewModel.clearSuccessFlags()
        }
    }

    // The top-bar submit and the bottom button use the same enable rule, a modality set and a
    // non-blank indication, and both call submitImagingOrder.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Imaging Order") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = "Back") } },
                actions = {
                    TextButton(
                        onClick = { viewModel.submitImagingOrder() },
                        enabled = imagingState.value.modality != null && imagingState.value.indication.isNotBlank(),
                        content = SubmitOrderLabel
                    )
                }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item(content = ModalityHeader)
            // Builds the item helper from the state and the view model, then invokes it with this
            // item's LazyItemScope.
            item { ModalityGridItem(imagingState, viewModel)(this) }
            // With no modality chosen, the list leaves out the body part header, the dropdown and
            // the laterality row altogether.
            if (imagingState.value.modality != null) {
                item(content = BodyPartHeader)
                item { ExposedDropdownItem(imagingState, viewModel)(this) }
                item { LateralityRow(imagingState, viewModel) }
            }
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // One chip for each OrderPriority entry, in declaration order; the chip whose
                    // entry equals the state's priority is shown as selected.
                    items(OrderPriority.entries) { priority ->
                        FilterChip(
                            selected = imagingState.value.priority == priority,
                            onClick = SetPriorityAction(viewModel, priority),
                            label = { Text(priority.displayName) }
                        )
                    }
                }
            }
            // The indication must be non-blank before either submit control is enabled.
            item { IndicationField(imagingState, viewModel) }
            // The == true check turns a null modality into false, so before a modality is chosen
            // only showContrastOptions can bring up the card.
            if (uiState.value.showContrastOptions || imagingState.value.modality?.requiresContrast == true) {
                item { ContrastCardContent(imagingState, viewModel, showContrastWarningDialog)(this) }
            }
            item {
                Column {
                    Text("Pregnancy Status", style = MaterialTheme.typography.bodyMedium)
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // One chip for each PregnancyStatus entry; none is selected while the
                        // state's pregnancyStatus is null.
                        items(PregnancyStatus.entries) { status ->
                            FilterChip(
                                selected = imagingState.value.pregnancyStatus == status,
                                onClick = PregnancyStatusSelected(viewModel, status),
                                label = { Text(status.displayName) }
                            )
                        }
                    }
                }
            }
            // Both warning cards follow flags in the view model's UI state; the screen only shows
            // them.
            if (uiState.value.showPregnancyWarning) {
                item { WarningCard("Radiation exposure may be harmful to fetus. Consider alternative imaging.") }
            }
            if (uiState.value.showCreatinineWarning) {
                item { WarningCard("Elevated creatinine - increased risk of contrast nephropathy") }
            }
            item {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // With no status the text reads "Prior Authorization: Not checked" in the
                    // unspecified colour. While a check runs, the text changes to the progress
                    // message but the colour still follows the last status.
                    val status = imagingState.value.priorAuthStatus
                    Text(
                        if (imagingState.value.checkingPriorAuth) "Checking prior authorization..."
                        else "Prior Authorization: ${status?.displayName ?: "Not checked"}",
                        color = if (status != null) Color(status.color) else Color.Unspecified
                    )
                    // checkPriorAuth can only be started once a modality is chosen.
                    TextButton(onClick = { viewModel.checkPriorAuth() }, enabled = imagingState.value.modality != null) {
                        Text("Check")
                    }
                }
            }
            // The error card is added only while errorMessage is non-null.
            uiState.value.errorMessage?.let { error -> item { WarningCard(error) } }
            item {
                Button(
                    onClick = { viewModel.submitImagingOrder() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = imagingState.value.modality != null && imagingState.value.indication.isNotBlank()
                ) { Text("Submit Imaging Order") }
            }
        }
    }

    // The dialog is drawn outside the Scaffold so it sits over the whole screen. Dismissing it and
    // pressing OK both just close it and leave contrast switched on.
    if (showContrastWarningDialog.value) {
        AlertDialog(
            onDismissRequest = { showContrastWarningDialog.value = false },
            title = { Text("Contrast") },
            text = { Text("Check renal function and contrast allergies before ordering contrast.") },
            confirmButton = { TextButton(onClick = { showContrastWarningDialog.value = false }) { Text("OK") } }
        )
    }
}

/**
 * Turns contrast on or off; turning it on asks for the renal and allergy check.
 */
internal class ContrastSwitchHandler(
    private val viewModel: OrderViewModel,
    private val showContrastWarningDialog: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * Contrast is recorded in the view model first. Only switching it on raises the renal and
     * allergy dialog; switching it off sets contrast to false with no dialog.
     */
    override fun invoke(checked: Boolean) {
        viewModel.updateImagingOrderDetails(contrast = checked)
        if (checked) {
            showContrastWarningDialog.value = true
        }
    }
}

/**
 * The contrast types offered in the contrast dropdown.
 */
internal class DropdownMenuItems(
    private val viewModel: OrderViewModel,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The type is stored as the visible string, so the three labels double as the stored
        // values. Choosing one also closes the menu through the shared expanded flag.
        listOf("IV", "Oral", "IV and Oral").forEach { type ->
            DropdownMenuItem(
                text = { Text(type) },
                onClick = {
                    viewModel.updateImagingOrderDetails(contrastType = type)
                    expanded.value = false
                }
            )
        }
    }
}

/**
 * One chip per imaging modality; the selected one is highlighted.
 */
@Composable
internal fun modalitySelectionGrid(
    selectedModality: ImagingModality?,
    onModalitySelected: (ImagingModality) -> Unit,
) {
    // Stateless: the selection arrives as a parameter and each pick goes to the callback. A null
    // selectedModality leaves every chip unselected.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(ImagingModality.entries) { modality ->
            FilterChip(
                selected = modality == selectedModality,
                onClick = { onModalitySelected(modality) },
                label = { Text(modality.displayName) }
            )
        }
    }
}
