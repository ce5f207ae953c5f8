package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsario.parsai.bcma.BCMAViewModel

/**
 * BCMA as the main screen opens it: the scanning screen and the patient's MAR on one view model. A
 * dose picked on the MAR starts its medication scan back on the scanning screen.
 */
@Composable
fun BcmaFlow(patientId: String?, onBack: () -> Unit) {
    // Scoped to the current view model store owner, so the scanning screen and the MAR share one
    // instance.
    val viewModel: BCMAViewModel = viewModel()
    var marPatientId by remember { mutableStateOf<String?>(null) }
    // Keyed on patientId. A null id skips initialization, and the screen opens in whatever state
    // the view model already holds.
    LaunchedEffect(patientId) { if (patientId != null) initializeViewModel(viewModel, patientId) }
    // A local copy lets the delegated var smart-cast to non-null for PatientMARScreen.
    val shownMar = marPatientId
    if (shownMar == null) {
        BCMAScreen(viewModel, onNavigateToMAR = { marPatientId = it }, onNavigateToPatientList = onBack, onBack = onBack)
    } else {
        // The scan starts before the MAR closes, so the scanning screen comes back already in
        // medication scanning.
        PatientMARScreen(shownMar, viewModel, onSelectMedication = {
            viewModel.startMedicationScan(it)
            marPatientId = null
        }, onBack = { marPatientId = null })
    }
}
