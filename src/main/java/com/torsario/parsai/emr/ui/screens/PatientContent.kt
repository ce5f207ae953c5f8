/*
 * Chooses the main screen body from two inputs: a local panel choice and the selected patient. The
 * appointments panel takes precedence over everything else. Otherwise a selected patient shows the
 * chart, and with no patient selected the dashboard shows, with an optional new-patient dialog
 * over it. Patient selection goes through patientState, while search is opened through
 * showPatientSearch, the same flag SearchBarContent reads to decide whether its search bar is
 * shown.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.torsario.parsai.emr.viewmodel.PatientDetailViewModel
import com.torsario.parsai.emr.viewmodel.PatientListViewModel
import androidx.compose.ui.Modifier
import com.torsario.parsai.medical.Patient2
import com.torsario.parsai.medical.PatientStateHolder

internal class PatientContent(
    private val selectedPatient: State<Patient2?>,
    private val patientState: PatientStateHolder,
    private val showPatientSearch: MutableState<Boolean>,
    private val listViewModel: PatientListViewModel,
    private val onStartScribe: (String) -> Unit = {}
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading the state here means that a change of selected patient recomposes this body and
        // switches the branch.
        val selected = selectedPatient.value
        // The quick action's panel: "new" (patient) or "appointments".
        val panel = remember { mutableStateOf<String?>(null) }
        // The calendar stays open while a patient is chosen for its open slots; an appointment opens its chart.
        if (panel.value == "appointments") {
            AppointmentsPanel(onPatientSelected = { panel.value = null; patientState.selectPatient(it) }, onClose = { panel.value = null }, modifier = Modifier.padding(paddingValues), patient = selected)
        } else if (selected != null) {
            PatientChartView(patient = selected, onClose = ClearSelectionAction(patientState), modifier = Modifier.padding(paddingValues), onStartScribe = onStartScribe,
                onPatientSaved = SelectPatientAction(patientState))
        } else {
            // Only the first five sample patients are shown as recent. The search callback is
            // remembered, so the same instance survives recomposition.
            EMRDashboard(recentPatients = samplePatients.take(5), onPatientSelected = SelectPatientAction(patientState), onSearchClick = remember { OpenSearchAction(showPatientSearch) }, modifier = Modifier.padding(paddingValues),
                onQuickAction = { action ->
                    // "Prescriptions" finds the patient and opens the chart on the medications.
                    if (action == "prescriptions") {
                        chartStartTab = PatientDetailViewModel.Tab.MEDICATIONS
                        showPatientSearch.value = true
                    } else panel.value = action
                },
                onSync = { listViewModel.syncPendingPatients(); listViewModel.refresh() })
            // The !! in onSave assumes that FieldsDialog saves only when canSave holds, that is,
            // when newPatient returns non-null. After a successful create the new patient is
            // selected, and a failed result selects nothing.
            if (panel.value == "new") FieldsDialog("New Patient", newPatientFields, onDismiss = { panel.value = null }, onSave = {
                listViewModel.createPatient(newPatient(it)!!) { result -> result.getOrNull()?.let { p -> patientState.selectPatient(p.toPatient2()) } }
            }, canSave = { newPatient(it) != null })
        }
    }
}
