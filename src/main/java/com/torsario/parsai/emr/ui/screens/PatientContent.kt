package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torsario.parsai.medical.Patient2
import com.torsario.parsai.medical.PatientStateHolder

internal class PatientContent(
    private val selectedPatient: State<Patient2?>,
    private val patientState: PatientStateHolder,
    private val showPatientSearch: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The state is read once into a local so the null check smart-casts and both branches see
        // the same value.
        val selected = selectedPatient.value
        if (selected != null) {
            // A new close action is built on every recomposition.
            PatientChartView(patient = selected, onClose = ClearSelectionAction(patientState), modifier = Modifier.padding(paddingValues))
        } else {
            // Only the first five sample patients appear as recent ones. The search action is
            // remembered, but the selection action is not.
            EMRDashboard(recentPatients = samplePatients.take(5), onPatientSelected = SelectPatientAction(patientState), onSearchClick = remember { OpenSearchAction(showPatientSearch) }, modifier = Modifier.padding(paddingValues))
        }
    }
}
