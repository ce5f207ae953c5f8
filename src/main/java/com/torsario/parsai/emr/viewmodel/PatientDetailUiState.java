package com.torsario.parsai.emr.viewmodel;

import com.torsario.parsai.emr.data.Patient;
import com.torsario.parsai.emr.data.Vital;

import compat.Equality;

import java.util.List;

/**
 * Immutable snapshot of the patient detail screen; updates build a new instance through copy and
 * publish it as a whole.
 */
public final class PatientDetailUiState {
    public final com.torsario.parsai.emr.data.Patient patient;
    public final java.util.List problems;
    public final java.util.List medications;
    public final java.util.List allergies;
    public final com.torsario.parsai.emr.data.Vital latestVitals;
    public final java.util.List vitalsHistory;
    public final java.util.List recentLabs;
    public final java.util.List criticalLabs;
    public final java.util.List encounters;
    public final java.util.List drugInteractions;
    public final boolean isLoading;
    public final boolean isSaving;
    public final java.lang.String error;
    public final com.torsario.parsai.emr.viewmodel.PatientDetailViewModel.Tab selectedTab;
    
    public PatientDetailUiState(Patient patient, List problems, List medications, List allergies, Vital latestVitals,
            List vitalsHistory, List recentLabs, List criticalLabs, List encounters, boolean isLoading,
            boolean isSaving, String error, PatientDetailViewModel.Tab selectedTab, List drugInteractions) {
        this.patient = patient;
        this.problems = problems;
        this.medications = medications;
        this.allergies = allergies;
        this.latestVitals = latestVitals;
        this.vitalsHistory = vitalsHistory;
        this.recentLabs = recentLabs;
        this.criticalLabs = criticalLabs;
        this.encounters = encounters;
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.error = error;
        this.selectedTab = selectedTab;
        this.drugInteractions = drugInteractions;
    }
    
    /**
     * Returns a copy of {@code state}; each bit set in {@code mask} keeps the matching field of {@code state}
     * instead of the given argument.
     */
    public static PatientDetailUiState copy(PatientDetailUiState state, Patient patient, List problems,
            List medications, List allergies, Vital latestVitals, List vitalsHistory, List recentLabs,
            List criticalLabs, List encounters, boolean isLoading, boolean isSaving, String error,
            PatientDetailViewModel.Tab selectedTab, List drugInteractions, int mask) {
        Patient newPatient = (mask & 1) != 0 ? state.patient : patient;
        List newProblems = (mask & 2) != 0 ? state.problems : problems;
        List newMedications = (mask & 4) != 0 ? state.medications : medications;
        List newAllergies = (mask & 8) != 0 ? state.allergies : allergies;
        Vital newLatestVitals = (mask & 0x10) != 0 ? state.latestVitals : latestVitals;
        List newVitalsHistory = (mask & 0x20) != 0 ? state.vitalsHistory : vitalsHistory;
        List newRecentLabs = (mask & 0x40) != 0 ? state.recentLabs : recentLabs;
        List newCriticalLabs = (mask & 0x80) != 0 ? state.criticalLabs : criticalLabs;
        List newEncounters = (mask & 0x100) != 0 ? state.encounters : encounters;
        boolean newIsLoading = (mask & 0x200) != 0 ? state.isLoading : isLoading;
        boolean newIsSaving = (mask & 0x400) != 0 ? state.isSaving : isSaving;
        String newError = (mask & 0x800) != 0 ? state.error : error;
        PatientDetailViewModel.Tab newSelectedTab = (mask & 0x1000) != 0 ? state.selectedTab : selectedTab;
        List newDrugInteractions = (mask & 0x2000) != 0 ? state.drugInteractions : drugInteractions;
        return new PatientDetailUiState(newPatient, newProblems, newMedications, newAllergies, newLatestVitals,
                newVitalsHistory, newRecentLabs, newCriticalLabs, newEncounters, newIsLoading, newIsSaving, newError,
                newSelectedTab, newDrugInteractions);
    }
    
    /**
     * Compares all fourteen fields, so a copy that changes nothing is equal to the state it came
     * from.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PatientDetailUiState)) {
            return false;
        }
        PatientDetailUiState other = (PatientDetailUiState) o;
        if (!Equality.areEqual(patient, other.patient)) {
            return false;
        }
        if (!Equality.areEqual(problems, other.problems)) {
            return false;
        }
        if (!Equality.areEqual(medications, other.medications)) {
            return false;
        }
        if (!Equality.areEqual(allergies, other.allergies)) {
            return false;
        }
        if (!Equality.areEqual(latestVitals, other.latestVitals)) {
            return false;
        }
        if (!Equality.areEqual(vitalsHistory, other.vitalsHistory)) {
            return false;
        }
        if (!Equality.areEqual(recentLabs, other.recentLabs)) {
            return false;
        }
        if (!Equality.areEqual(criticalLabs, other.criticalLabs)) {
            return false;
        }
        if (!Equality.areEqual(encounters, other.encounters)) {
            return false;
        }
        if (isLoading != other.isLoading) {
            return false;
        }
        if (isSaving != other.isSaving) {
            return false;
        }
        if (!Equality.areEqual(error, other.error)) {
            return false;
        }
        // Compared by identity, not through Equality.
        if (selectedTab != other.selectedTab) {
            return false;
        }
        if (!Equality.areEqual(drugInteractions, other.drugInteractions)) {
            return false;
        }
        return true;
    }
    
    /**
     * Must stay consistent with equals, so a field added to one must be added to the other.
     */
    @Override
    public final int hashCode() {
        int zero = 0;
        Patient patient = this.patient;
        int result = (patient == null ? 0 : patient.hashCode()) * 31;
        result = androidx.compose.animation.a.i(problems, result, 31);
        result = androidx.compose.animation.a.i(medications, result, 31);
        result = androidx.compose.animation.a.i(allergies, result, 31);
        Vital latestVitals = this.latestVitals;
        result = (result + (latestVitals == null ? 0 : latestVitals.hashCode())) * 31;
        result = androidx.compose.animation.a.i(vitalsHistory, result, 31);
        result = androidx.compose.animation.a.i(recentLabs, result, 31);
        result = androidx.compose.animation.a.i(criticalLabs, result, 31);
        result = androidx.compose.animation.a.i(encounters, result, 31);
        result = androidx.compose.animation.a.j(isLoading, result, 31);
        result = androidx.compose.animation.a.j(isSaving, result, 31);
        String error = this.error;
        result = (result + (error != null ? error.hashCode() : zero)) * 31;
        // selectedTab is dereferenced without a null check, so hashCode throws if it is null.
        result = (selectedTab.hashCode() + result) * 31;
        // drugInteractions must likewise be non-null here, unlike patient, latestVitals and error,
        // which hash as 0 when null.
        return drugInteractions.hashCode() + result;
    }
    
    @Override
    public final String toString() {
        return "UiState(patient=" + patient + ", problems=" + problems + ", medications=" + medications
                + ", allergies=" + allergies + ", latestVitals=" + latestVitals + ", vitalsHistory=" + vitalsHistory
                + ", recentLabs=" + recentLabs + ", criticalLabs=" + criticalLabs + ", encounters=" + encounters
                + ", isLoading=" + isLoading + ", isSaving=" + isSaving + ", error=" + error + ", selectedTab="
                + selectedTab + ", drugInteractions=" + drugInteractions + ")";
    }
}
