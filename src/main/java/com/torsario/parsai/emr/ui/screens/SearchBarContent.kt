/*
 * Renders the top of the EMR screen as either a full search bar or a title bar, switched by the
 * shared showPatientSearch flag. In search mode it merges sample patients that match locally with
 * the online results held by the list view model, and tapping a result selects that patient. Each
 * of the three ways out of search (deactivating the bar, the clear button and picking a patient)
 * also asks the view model to clear its search. In title mode it shows the selected patient's name
 * and a button that reopens search.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import com.torsario.parsai.emr.viewmodel.PatientListViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.medical.Patient2
import com.torsario.parsai.medical.PatientStateHolder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchBarContent(
    showPatientSearch: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    patientState: PatientStateHolder,
    selectedPatient: State<Patient2?>,
    listViewModel: PatientListViewModel
) {
    // Collecting the state means that new search results or errors from the view model recompose
    // the list below.
    val listState by listViewModel.uiState.collectAsState()
    // The flag is checked on every composition, so setting it elsewhere, as OpenSearchAction does,
    // swaps in the search bar.
    if (showPatientSearch.value) {
        // Because active is fixed to true, the bar is always expanded while it is shown. It closes
        // only through onActiveChange or the clear button.
        SearchBar(
            query = searchQuery.value,
            onQueryChange = { searchQuery.value = it },
            onSearch = { listViewModel.searchOnline(it) },
            active = true,
            onActiveChange = { showPatientSearch.value = it; if (!it) listViewModel.clearSearch() },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Search patients...") },
            leadingIcon = {
                Icon(Icons.Default.Search, contentDescription = "Search")
            },
            trailingIcon = {
                IconButton(onClick = {
                    searchQuery.value = ""
                    showPatientSearch.value = false
                    listViewModel.clearSearch()
                }) {
                    // The clear button also empties the query, unlike onActiveChange, which closes
                    // search but keeps the typed text.
                    Icon(Icons.Default.Close, contentDescription = "Clear")
                }
            }
        ) {
            // Search results: the local patients, then what OpenEMR or the MRN lookup found
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Runs the same online search as the keyboard search action, using the current
                // query.
                TextButton(onClick = { listViewModel.searchOnline(searchQuery.value) }) { Text("Search OpenEMR") }
                // The MRN lookup trims surrounding spaces, while the OpenEMR search sends the
                // query exactly as typed.
                TextButton(onClick = { listViewModel.lookupByMrn(searchQuery.value.trim()) }) { Text("Look up MRN") }
            }
            // Shows the view model's error above the results, and draws nothing when the error is
            // null.
            listState.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp)) }
            LazyColumn {
                // Local matches come first, followed by online results converted to Patient2.
                // Because distinctBy id keeps the first copy, a patient found both ways appears
                // once, as its local entry.
                items(
                    samplePatients.filter {
                        // An empty query keeps every sample patient. Otherwise the first name,
                        // last name or MRN must contain the query, ignoring case, so the query
                        // "smi" keeps a patient whose last name is Smith.
                        searchQuery.value.isEmpty() ||
                                it.firstName.contains(searchQuery.value, ignoreCase = true) ||
                                it.lastName.contains(searchQuery.value, ignoreCase = true) ||
                                it.mrn.contains(searchQuery.value, ignoreCase = true)
                    }.plus(listState.searchResults.map { it.toPatient2() }).distinctBy { it.id }
                ) { patient ->
                    ListItem(
                        headlineContent = {
                            Text("${patient.firstName} ${patient.lastName}")
                        },
                        supportingContent = {
                            Column {
                                Text("MRN: ${patient.mrn}")
                                Text(
                                    "DOB: ${patient.dateOfBirth}",
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        },
                        leadingContent = {
                            Surface(
                                shape = CircleShape,
                                color = MaterialTheme.colorScheme.primaryContainer,
                                modifier = Modifier.size(40.dp)
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxSize(),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Builds initials from the first letter of each name, so Jane
                                    // Doe gives JD. Calling first() on an empty name throws.
                                    Text(
                                        text = "${patient.firstName.first()}${patient.lastName.first()}",
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                }
                            }
                        },
                        modifier = Modifier.clickable {
                            // Picking a patient also closes search, empties the query and clears
                            // the online results, so the next search starts fresh.
                            patientState.selectPatient(patient)
                            showPatientSearch.value = false
                            searchQuery.value = ""
                            listViewModel.clearSearch()
                        }
                    )
                }
            }
        }
    } else {
        // The title bar is shown whenever search is closed.
        TopAppBar(
            title = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("EMR")
                    // The name appears only when a patient is selected, and the !! below relies on
                    // this null check made in the same composition.
                    if (selectedPatient.value != null) {
                        Text(
                            text = "${selectedPatient.value!!.firstName} ${selectedPatient.value!!.lastName}",
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            },
            actions = {
                IconButton(onClick = { showPatientSearch.value = true }) {
                    Icon(
                        Icons.Default.Search,
                        contentDescription = "Search Patient",
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        )
    }
}
