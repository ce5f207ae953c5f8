/*
 * Shows samplePatients in a lazy list, keeping only those whose fullName or mrn contains
 * searchQuery, ignoring case. Choosing a row selects that patient in patientState, then hides the
 * search and empties the query, which refilters the list.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torsario.parsai.medical.PatientStateHolder

class PatientListSection(
    private val searchQuery: MutableState<String>,
    private val patientState: PatientStateHolder,
    private val showPatientSearch: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        LazyColumn {
            val patients = samplePatients
            // An empty query matches every patient, since contains("") is true for any string.
            val filtered = patients.filter { patient ->
                patient.fullName.contains(searchQuery.value, ignoreCase = true) ||
                    patient.mrn.contains(searchQuery.value, ignoreCase = true)
            }
            // count comes from filtered, so each index is a valid position in filtered.
            items(
                count = filtered.size,
                itemContent = { index ->
                    val patient = filtered[index]
                    PatientSearchItem(
                        patient = patient,
                        onSelect = {
                            patientState.selectPatient(patient)
                            showPatientSearch.value = false
                            searchQuery.value = ""
                        }
                    )
                }
            )
        }
    }
}
