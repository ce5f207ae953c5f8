package com.torsario.parsai.emr.viewmodel

import com.torsario.parsai.emr.data.Patient

/**
 * Copy of the list state with the named fields replaced, built through its constructor.
 */
fun PatientListUiState.copy(
    patients: List<Patient> = this.patients,
    searchResults: List<Patient> = this.searchResults,
    isLoading: Boolean = this.isLoading,
    isSearching: Boolean = this.isSearching,
    isSyncing: Boolean = this.isSyncing,
    error: String? = this.error,
    syncStatus: PatientListViewModel.SyncStatus = this.syncStatus,
    patientCount: Int = this.patientCount,
    pendingSyncCount: Int = this.pendingSyncCount
): PatientListUiState = PatientListUiState(patients, searchResults, isLoading, isSearching, isSyncing, error, syncStatus, patientCount, pendingSyncCount)
