/*
 * Lays out the telehealth top bar, with TeleScreenHeader in the title slot and
 * TeleScreenTopBarActions in the actions slot. Both receive State holders rather than values, so
 * their values are read inside those composables, not here.
 */
package com.torsario.parsai.tele

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.torsario.parsai.medical.Patient2
import com.torsario.parsai.telemedicine.TelehealthUiState
import com.torsario.parsai.telemedicine.TelehealthViewModel

@Composable
fun TeleScreenTopBar(
    selectedPatient: State<Patient2?>,
    uiState: State<TelehealthUiState>,
    viewModel: TelehealthViewModel,
) {
    TopAppBar(
        title = { TeleScreenHeader(selectedPatient) },
        actions = { TeleScreenTopBarActions(uiState, viewModel) },
    )
}
