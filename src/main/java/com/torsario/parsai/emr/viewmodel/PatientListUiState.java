/*
 * Holds one immutable snapshot of the patient list screen: the loaded patients, search results,
 * three activity flags, an error, the sync status and two counts. Writers build a replacement with
 * copy and swap it into the view model's MutableStateFlow with compareAndSet. Because the
 * StateFlow compares with equals, equals and hashCode, which cover all nine fields, decide whether
 * a snapshot differs. The no-argument constructor gives the starting state.
 */
package com.torsario.parsai.emr.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;


public final class PatientListUiState {
    public final java.util.List<com.torsario.parsai.emr.data.Patient> patients;
    public final java.util.List<com.torsario.parsai.emr.data.Patient> searchResults;
    public final boolean isLoading;
    public final boolean isSearching;
    public final boolean isSyncing;
    /**
     * Null means no error, and the default state has none.
     */
    public final java.lang.String error;
    public final com.torsario.parsai.emr.viewmodel.PatientListViewModel.SyncStatus syncStatus;
    public final int patientCount;
    public final int pendingSyncCount;
    
    /**
     * copy and its mask bits follow this parameter order.
     */
    public PatientListUiState(List patients, List searchResults, boolean isLoading, boolean isSearching,
            boolean isSyncing, String error, PatientListViewModel.SyncStatus syncStatus, int patientCount,
            int pendingSyncCount) {
        this.patients = patients;
        this.searchResults = searchResults;
        this.isLoading = isLoading;
        this.isSearching = isSearching;
        this.isSyncing = isSyncing;
        this.error = error;
        this.syncStatus = syncStatus;
        this.patientCount = patientCount;
        this.pendingSyncCount = pendingSyncCount;
    }
    
    /**
     * The state before anything has loaded: empty lists, no flags, sync idle.
     */
    public PatientListUiState() {
        // Both lists start empty rather than null, which hashCode needs because it dereferences
        // them.
        this(java.util.Collections.emptyList(), java.util.Collections.emptyList(), false, false, false, null,
                PatientListViewModel.SyncStatus.IDLE, 0, 0);
    }

    /**
     * Returns a copy of {@code state}; each bit set in {@code mask} keeps the matching field of {@code state}
     * instead of the given argument.
     */
    public static PatientListUiState copy(PatientListUiState state, List patients, List searchResults,
            boolean isLoading, boolean isSearching, boolean isSyncing, String error,
            PatientListViewModel.SyncStatus syncStatus, int patientCount, int pendingSyncCount, int mask) {
        // Bit 1 is patients, and each following parameter takes the next power of two, up to 0x100
        // for pendingSyncCount, so 511 keeps everything. Example: 474 equals 511 minus 1, 4 and
        // 0x20, so patients, isLoading and error come from the arguments and the rest are kept.
        List newPatients = (mask & 1) != 0 ? state.patients : patients;
        List newSearchResults = (mask & 2) != 0 ? state.searchResults : searchResults;
        boolean newIsLoading = (mask & 4) != 0 ? state.isLoading : isLoading;
        boolean newIsSearching = (mask & 8) != 0 ? state.isSearching : isSearching;
        boolean newIsSyncing = (mask & 0x10) != 0 ? state.isSyncing : isSyncing;
        String newError = (mask & 0x20) != 0 ? state.error : error;
        PatientListViewModel.SyncStatus newSyncStatus = (mask & 0x40) != 0 ? state.syncStatus : syncStatus;
        int newPatientCount = (mask & 0x80) != 0 ? state.patientCount : patientCount;
        int newPendingSyncCount = (mask & 0x100) != 0 ? state.pendingSyncCount : pendingSyncCount;
        // Always returns a new object and leaves state unchanged.
        return new PatientListUiState(newPatients, newSearchResults, newIsLoading, newIsSearching, newIsSyncing,
                newError, newSyncStatus, newPatientCount, newPendingSyncCount);
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PatientListUiState)) {
            return false;
        }
        PatientListUiState other = (PatientListUiState) o;
        // Intrinsics.areEqual is null-safe, and the two counts and flags are compared as
        // primitives.
        if (!Intrinsics.areEqual(patients, other.patients)) {
            return false;
        }
        if (!Intrinsics.areEqual(searchResults, other.searchResults)) {
            return false;
        }
        if (isLoading != other.isLoading) {
            return false;
        }
        if (isSearching != other.isSearching) {
            return false;
        }
        if (isSyncing != other.isSyncing) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        // syncStatus is compared by reference, not with equals.
        if (syncStatus != other.syncStatus) {
            return false;
        }
        if (patientCount != other.patientCount) {
            return false;
        }
        return pendingSyncCount == other.pendingSyncCount;
    }
    
    @Override
    public final int hashCode() {
        // Each step adds a field's hash to the running total and multiplies by 31, and the last
        // count is added without a multiply. Example: the default empty patients list hashes to 1,
        // giving 31. The empty searchResults then gives (1+31)*31 = 992.
        int result = patients.hashCode() * 31;
        result = (searchResults.hashCode() + result) * 31;
        result = (Boolean.hashCode(isLoading) + result) * 31;
        result = (Boolean.hashCode(isSearching) + result) * 31;
        result = (Boolean.hashCode(isSyncing) + result) * 31;
        String error = this.error;
        // A null error adds 0 at this step.
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        result = (syncStatus.hashCode() + result) * 31;
        result = (Integer.hashCode(patientCount) + result) * 31;
        return Integer.hashCode(pendingSyncCount) + result;
    }
    
    @Override
    public final String toString() {
        // Lists every field in constructor order after the prefix UiState(.
        return new StringBuilder("UiState(patients=").append(patients)
                .append(", searchResults=").append(searchResults).append(", isLoading=").append(isLoading)
                .append(", isSearching=").append(isSearching).append(", isSyncing=").append(isSyncing)
                .append(", error=").append(error).append(", syncStatus=").append(syncStatus)
                .append(", patientCount=").append(patientCount).append(", pendingSyncCount=").append(pendingSyncCount).append(")").toString();
    }
}
