/*
 * Builds the BCMA screen from a view model's three state flows. It collects uiState, scanningState
 * and alerts, keeps one remembered alertShown flag, and reruns an effect whenever the alerts value
 * changes. It then passes the same state and callbacks to the scaffold's top bar and body
 * builders.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.torsario.parsai.bcma.BCMAViewModel

@Composable
fun BCMAScreen(
    viewModel: BCMAViewModel? = null,
    onNavigateToMAR: (String) -> Unit = {},
    onNavigateToPatientList: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    run {
        // Falls back to the view model of the current ViewModelStoreOwner
        val model = viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel<BCMAViewModel>()

        // Reading each collected State through its delegate recomposes this screen whenever the
        // flow emits a new value.
        val uiState by model.uiState.collectAsState()
        val scanningState by model.scanningState.collectAsState()
        val alerts by model.alerts.collectAsState()

        // remember keeps this flag across recompositions, so the effect and both scaffold builders
        // share one mutable instance.
        val alertShown = remember { mutableStateOf(false) }

        // Re-run whenever the alert list changes
        LaunchedEffect(alerts) { BCMAScreenFragment(alerts, alertShown).invoke() }

        Scaffold(topBar = BCMAScreenRestartLambda5(uiState, onBack, alerts, alertShown, model)) { padding -> BCMAScreenRestartLambda6(onNavigateToPatientList, uiState, onNavigateToMAR, scanningState, model, alertShown, alerts, padding) }
    }
}
