/*
 * Renders one patient's medication administration record from the shared view model's state and
 * pushes user choices back into that view model. The screen observes uiState and asks the view
 * model to load the record whenever the patient ID changes. It keeps two pieces of local state:
 * the chosen date, which is mirrored to the view model, and the view mode, which stays on screen
 * only. The body shows a date selector, then a patient header if one was scanned, then the record
 * in the chosen view, or a spinner until a record exists.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsario.parsai.bcma.BCMAViewModel
import com.torsario.parsai.bcma.MedicationAdministrationEntry
import java.time.LocalDate

/**
 * @brief BCMA Patient MAR Screen.
 *
 * Displays the current patient's Medication Administration Record (MAR)
 * as a timeline, grid or list. Tapping a medication dose hands it to
 * [onSelectMedication].
 *
 * @see com.torsario.parsai.bcma.BCMAViewModel
 */

/**
 * @brief Composable screen for rendering the patient MAR.
 *
 * @param patientId The patient ID whose MAR is loaded.
 * @param viewModel The [BCMAViewModel] coordinating state.
 * @param onSelectMedication Callback triggered when a medication dose is tapped.
 * @param onBack Callback triggered by the back navigation button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PatientMARScreen(
    patientId: String,
    viewModel: BCMAViewModel = viewModel(),
    onSelectMedication: (MedicationAdministrationEntry) -> Unit = {},
    onBack: () -> Unit = {}
) {
    // Each new uiState emission recomposes the screen, so the title, header and record body always
    // read the same state snapshot.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on patientId, so the load runs on first composition and again only when the ID
    // changes, not on every recomposition.
    LaunchedEffect(patientId) {
        viewModel.loadPatientMAR(patientId)
    }

    // Starts at today's date, but the view model hears only of later picks through selectMARDate,
    // not of this first value.
    var selectedDate by remember { mutableStateOf(LocalDate.now()) }
    var viewMode by remember { mutableStateOf(MARViewMode.TIMELINE) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = uiState.scannedPatient?.fullName() ?: "MAR")
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    // Cycles through the available MAR view modes
                    IconButton(onClick = {
                        viewMode = when (viewMode) {
                            // The order is TIMELINE, GRID, LIST, then back, so two taps starting
                            // from timeline land on list.
                            MARViewMode.TIMELINE -> MARViewMode.GRID
                            MARViewMode.GRID -> MARViewMode.LIST
                            MARViewMode.LIST -> MARViewMode.TIMELINE
                        }
                    }) {
                        Icon(
                            imageVector = when (viewMode) {
                                // The icon shows the current mode, not the mode the next tap
                                // selects.
                                MARViewMode.TIMELINE -> Icons.Default.DateRange
                                MARViewMode.GRID -> Icons.Default.Menu
                                MARViewMode.LIST -> Icons.Default.List
                            },
                            contentDescription = "Switch view"
                        )
                    }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Local state is set first so the selector redraws with the picked date, then the view
            // model is asked for that date's record.
            MARDateSelector(selectedDate) { date ->
                selectedDate = date
                viewModel.selectMARDate(date)
            }

            // The header is shown only when a patient is present; the title falls back to "MAR" in
            // the same case.
            uiState.scannedPatient?.let { patient ->
                PatientHeader(patient)
            }

            // The let block ends in a when that yields Unit, not null, so the spinner branch runs
            // only when currentMAR is null.
            uiState.currentMAR?.let { mar ->
                when (viewMode) {
                    MARViewMode.TIMELINE -> MARTimelineView(mar, onSelectMedication)
                    MARViewMode.GRID -> MARGridView(mar, onSelectMedication)
                    MARViewMode.LIST -> MARListView(mar, onSelectMedication)
                    else -> {}
                }
            } ?: Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // MAR not loaded yet
                CircularProgressIndicator()
            }
        }
    }
}
