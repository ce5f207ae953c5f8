/*
 * Keeps the patient list screen's state in one MutableStateFlow of PatientListUiState, changed
 * only through atomic update copies from coroutines in viewModelScope. On creation it starts
 * collecting the DAO's observeAll stream and reads the total and pending-sync counts once. Public
 * methods then add server refresh, pending sync, online and local search, create, delete and MRN
 * lookup on top of that same state. A separate query flow is debounced into local search results,
 * which are both emitted as searchResults and copied into uiState. Error text stays in state until
 * clearError runs or a later success sets it to null.
 */
package com.torsario.parsai.emr.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsario.parsai.emr.data.Patient
import com.torsario.parsai.emr.repository.PatientRepository
import com.torsario.parsai.emr.repository.fetchPatientsFromOpenEMR
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Patient List ViewModel
 *
 * Manages the state for the patient list screen with:
 * - Local-first data loading (instant offline access)
 * - Background sync with OpenEMR server
 * - Pull-to-refresh support
 * - Debounced search
 */
@HiltViewModel
class PatientListViewModel @Inject constructor(
    private val patientRepository: PatientRepository
) : ViewModel() {

    companion object {
        private const val TAG = "PatientListViewModel"
        /**
         * A query must stay unchanged for 300 ms before the local search runs; typing "smi" and
         * then "smit" within 300 ms searches only "smit".
         */
        private const val SEARCH_DEBOUNCE_MS = 300L
    }

    // UI State
    @JvmField internal val _uiState = MutableStateFlow(PatientListUiState())
    /**
     * Read-only view for the UI. _uiState is internal, so code in the same module can also write
     * it directly.
     */
    val uiState: StateFlow<PatientListUiState> = _uiState.asStateFlow()

    // Search query with debounce
    private val _searchQuery = MutableStateFlow("")
    /**
     * Holds the raw text as typed, before debounce.
     */
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    // Search results from repository
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val searchResults: StateFlow<List<Patient>> = _searchQuery
        .debounce(SEARCH_DEBOUNCE_MS)
        .distinctUntilChanged()
        .flatMapLatest { query ->
            if (query.isBlank()) {
                // Return empty when no search query
                flowOf(emptyList<Patient>())
            } else {
                // Perform local search
                flow {
                    // Because of stateIn with WhileSubscribed(5000), this block runs only while
                    // searchResults has a collector, and stops 5 s after the last one leaves. So
                    // uiState.searchResults is fed from here only while searchResults is
                    // collected. isSearching is set before the search and cleared after the emit.
                    _uiState.update { it.copy(isSearching = true) }
                    val results = try {
                        patientRepository.searchLocal(query)
                    } catch (e: CancellationException) {
                        // Rethrown so that cancellation by flatMapLatest, when a newer query
                        // arrives, ends this search instead of being logged and emitting an empty
                        // list.
                        throw e
                    } catch (e: Exception) {
                        Log.e(TAG, "Local search failed", e)
                        // The error message is left in state; a later successful search here does
                        // not clear it.
                        _uiState.update { it.copy(error = e.message) }
                        emptyList()
                    }
                    // Emitted first, then mirrored into uiState, so both consumers see the same
                    // list for this query.
                    emit(results)
                    _uiState.update { it.copy(isSearching = false, searchResults = results) }
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        // Both calls launch independent coroutines, so the one-shot count can land before or after
        // the first list emission. The collector also writes patientCount from the list size, so
        // the last write wins.
        loadPatients()
        observePatientCount()
    }

    /**
     * Load patients by observing the local database
     */
    private fun loadPatients() {
        // The collection lasts as long as observeAll's flow stays open, and each emission replaces
        // the whole list and clears isLoading.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // The catch operator handles errors from the DAO flow and records only the message.
            // The surrounding try handles exceptions that the operator does not cover.
            try {
                // Observe local database (instant load)
                patientRepository.patientDao.observeAll()
                    .catch { e ->
                        Log.e(TAG, "Error loading patients", e)
                        _uiState.update {
                            it.copy(
                                error = e.message
                            )
                        }
                    }
                    .collect { patients ->
                        _uiState.update {
                            it.copy(
                                patients = patients,
                                isLoading = false,
                                patientCount = patients.size
                            )
                        }
                    }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load patients", e)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message
                    )
                }
            }
        }
    }

    /**
     * Observe patient count and pending sync count
     */
    private fun observePatientCount() {
        viewModelScope.launch {
            try {
                // A one-time read, not a subscription. It is not re-run when the data changes,
                // which is why refresh and syncPendingPatients call this again. pendingSyncCount
                // is the size of the list returned by getNeedingSync.
                val count = patientRepository.patientDao.count()
                val pending = patientRepository.patientDao.getNeedingSync()

                _uiState.update {
                    it.copy(
                        patientCount = count,
                        pendingSyncCount = pending.size
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to get patient count", e)
            }
        }
    }

    /**
     * Update search query (debounced)
     */
    fun onSearchQueryChange(query: String) {
        // Only stores the text; the searchResults pipeline debounces it and skips values equal to
        // the previous one.
        _searchQuery.value = query
    }

    /**
     * Clear search
     */
    fun clearSearch() {
        _searchQuery.value = ""
        // The blank-query branch of the pipeline emits an empty list but never writes uiState, so
        // the stored results are cleared here directly.
        _uiState.update { it.copy(searchResults = emptyList()) }
    }

    /**
     * Search patients online (when online)
     */
    fun searchOnline(query: String) {
        // Setting the query also triggers the debounced local pipeline for the same text, which
        // writes uiState.searchResults as well. Whichever write comes last is what the screen
        // holds.
        _searchQuery.value = query
        viewModelScope.launch {
            _uiState.update { it.copy(isSearching = true) }

            try {
                // On a failed Result it falls back to searchLocal. If that fallback throws, the
                // outer catch records the exception message instead.
                patientRepository.searchOpenEMR(query)
                    .onSuccess { results ->
                        _uiState.update {
                            it.copy(
                                searchResults = results,
                                isSearching = false
                            )
                        }
                    }
                    .onFailure { e ->
                        // Fallback to local results
                        val localResults = patientRepository.searchLocal(query)
                        _uiState.update {
                            it.copy(
                                searchResults = localResults,
                                isSearching = false,
                                error = "Offline - showing local results"
                            )
                        }
                    }
            } catch (e: Exception) {
                _uiState.update { it.copy(isSearching = false, error = e.message) }
            }
        }
    }

    /**
     * Refresh patients from OpenEMR server
     */
    fun refresh() {
        // Only the sync flags and error change here. The fetched patients are not put into state,
        // so the list on screen changes only if that call writes to the database observed by
        // loadPatients.
        viewModelScope.launch {
            _uiState.update { it.copy(isSyncing = true, syncStatus = SyncStatus.SYNCING) }

            try {
                // Try to fetch from OpenEMR server
                val serverResult = patientRepository.fetchPatientsFromOpenEMR(limit = 100)

                serverResult
                    .onSuccess { patients ->
                        _uiState.update {
                            it.copy(
                                isSyncing = false,
                                syncStatus = SyncStatus.SUCCESS,
                                error = null
                            )
                        }
                    }
                    .onFailure { e ->
                        Log.e(TAG, "Server fetch failed", e)
                        _uiState.update {
                            it.copy(
                                isSyncing = false,
                                syncStatus = SyncStatus.ERROR,
                                error = "Offline - showing cached data"
                            )
                        }
                    }

                // Update count from local database
                observePatientCount()
            } catch (e: Exception) {
                // Reached when the fetch throws instead of returning a failed Result.
                Log.e(TAG, "Refresh failed", e)
                _uiState.update {
                    it.copy(
                        isSyncing = false,
                        syncStatus = SyncStatus.ERROR,
                        error = e.message
                    )
                }
            }
        }
    }

    /**
     * Sync pending changes to server
     */
    fun syncPendingPatients() {
        viewModelScope.launch {
            _uiState.update { it.copy(isSyncing = true, syncStatus = SyncStatus.SYNCING) }

            try {
                // Counts are refreshed only on success, since a failed sync leaves the pending
                // rows as they were.
                patientRepository.syncPendingPatients()
                    .onSuccess { synced ->
                        _uiState.update {
                            it.copy(
                                isSyncing = false,
                                syncStatus = SyncStatus.SUCCESS
                            )
                        }
                        // Starts a separate coroutine and does not wait for it, so the counts may
                        // update after syncStatus shows SUCCESS.
                        observePatientCount() // Refresh counts
                    }
                    .onFailure { e ->
                        _uiState.update {
                            it.copy(
                                isSyncing = false,
                                syncStatus = SyncStatus.ERROR,
                                error = e.message
                            )
                        }
                    }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isSyncing = false,
                        syncStatus = SyncStatus.ERROR,
                        error = e.message
                    )
                }
            }
        }
    }

    /**
     * Create a new patient
     */
    fun createPatient(patient: Patient, onResult: (Result<Patient>) -> Unit) {
        viewModelScope.launch {
            // Shares the isLoading flag with the initial list load. A failure returned inside the
            // Result reaches only onResult, and only a thrown exception also sets error in state.
            _uiState.update { it.copy(isLoading = true) }

            try {
                val result = patientRepository.createPatient(patient)
                _uiState.update { it.copy(isLoading = false) }
                // Invoked from viewModelScope, whose default dispatcher is the main thread, so the
                // callback can touch UI directly.
                onResult(result)
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message) }
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * Delete a patient
     */
    fun deletePatient(patient: Patient, onResult: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            try {
                // Leaves uiState untouched; any change to the list can arrive only through the
                // observed database flow.
                val result = patientRepository.deletePatient(patient)
                onResult(result)
            } catch (e: Exception) {
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * Export patient to FHIR JSON
     */
    fun exportPatientToFHIR(patient: Patient): String {
        // Runs synchronously on the caller's thread, with no coroutine.
        return patientRepository.toFhirJson(patient)
    }

    /**
     * Lookup patient by MRN
     */
    fun lookupByMrn(mrn: String) {
        // Searches only the local DAO with findByMrn and leaves _searchQuery alone, so the
        // debounced pipeline does not replace these results. If MRN "A12" is not found,
        // searchResults becomes empty and error becomes "Patient not found with MRN: A12".
        viewModelScope.launch {
            _uiState.update { it.copy(isSearching = true) }

            try {
                val patient = patientRepository.let { repo ->
                    val local = repo.patientDao.findByMrn(mrn)
                    if (local != null) {
                        // Wrapped as a list of 0 or 1 patients so the result fits the same
                        // searchResults field as the text searches.
                        listOf(local)
                    } else {
                        emptyList()
                    }
                }

                _uiState.update {
                    it.copy(
                        searchResults = patient,
                        isSearching = false,
                        error = if (patient.isEmpty()) "Patient not found with MRN: $mrn" else null
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "MRN lookup failed", e)
                _uiState.update { it.copy(isSearching = false, error = e.message) }
            }
        }
    }

    /**
     * Clear error message
     */
    fun clearError() {
        // The only method here that clears an error without any other state change.
        _uiState.update { it.copy(error = null) }
    }

    /**
     * Sync status enum
     */
    enum class SyncStatus {
        /**
         * No method in this class sets IDLE; refresh and syncPendingPatients set only SYNCING,
         * SUCCESS and ERROR.
         */
        IDLE,
        SYNCING,
        SUCCESS,
        ERROR
    }
}
