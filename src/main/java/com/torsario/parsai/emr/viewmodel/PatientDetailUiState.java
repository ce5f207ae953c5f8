/*
 * Holds one immutable snapshot of the patient detail screen: the patient, its clinical lists, the
 * newest vitals, the loading and saving flags, an error and the selected tab. The collectors never
 * change a snapshot. Each one builds a new snapshot with copy and swaps it into the view model's
 * MutableStateFlow with compareAndSet. The StateFlow compares values with equals, so equals and
 * hashCode, which cover all fourteen fields, decide whether a new snapshot counts as a change. The
 * no-argument constructor gives the starting state.
 */
package com.torsario.parsai.emr.viewmodel;

import com.torsario.parsai.emr.data.Patient;
import com.torsario.parsai.emr.data.Vital;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PatientDetailUiState {
    /**
     * Null until a patient is set. The no-argument constructor starts it as null.
     */
    public final com.torsario.parsai.emr.data.Patient patient;
    public final java.util.List<com.torsario.parsai.emr.data.Problem> problems;
    public final java.util.List<com.torsario.parsai.emr.data.Medication> medications;
    public final java.util.List<com.torsario.parsai.emr.data.Allergy> allergies;
    /**
     * A single nullable reading, kept apart from vitalsHistory.
     */
    public final com.torsario.parsai.emr.data.Vital latestVitals;
    public final java.util.List<com.torsario.parsai.emr.data.Vital> vitalsHistory;
    /**
     * The recent-labs collector stores at most 50 entries here.
     */
    public final java.util.List<com.torsario.parsai.emr.data.Lab> recentLabs;
    public final java.util.List<com.torsario.parsai.emr.data.Lab> criticalLabs;
    public final java.util.List<com.torsario.parsai.emr.data.Encounter> encounters;
    public final java.util.List<com.torsario.parsai.emr.repository.DrugInteraction> drugInteractions;
    public final boolean isLoading;
    public final boolean isSaving;
    /**
     * Null means no error. hashCode and equals both accept null here.
     */
    public final java.lang.String error;
    public final com.torsario.parsai.emr.viewmodel.PatientDetailViewModel.Tab selectedTab;
    
    /**
     * drugInteractions comes last here, after selectedTab, even though its field is declared after
     * encounters. copy and its mask bits follow this parameter order.
     */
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
     * The state before the patient has loaded: no patient, empty lists, the summary tab.
     */
    public PatientDetailUiState() {
        // The list fields start as empty lists, not null, because hashCode calls hashCode on them
        // without a null check.
        this(null, java.util.Collections.emptyList(), java.util.Collections.emptyList(), java.util.Collections.emptyList(),
                null, java.util.Collections.emptyList(), java.util.Collections.emptyList(), java.util.Collections.emptyList(),
                java.util.Collections.emptyList(), false, false, null, PatientDetailViewModel.Tab.SUMMARY,
                java.util.Collections.emptyList());
    }

    /**
     * Returns a copy of {@code state}; each bit set in {@code mask} keeps the matching field of {@code state}
     * instead of the given argument.
     */
    public static PatientDetailUiState copy(PatientDetailUiState state, Patient patient, List problems,
            List medications, List allergies, Vital latestVitals, List vitalsHistory, List recentLabs,
            List criticalLabs, List encounters, boolean isLoading, boolean isSaving, String error,
            PatientDetailViewModel.Tab selectedTab, List drugInteractions, int mask) {
        // Bit 1 is patient, and each following parameter takes the next power of two, up to 0x2000
        // for drugInteractions. A mask of 0x3FFF (16383) keeps every field. Mask 16375 is 16383
        // minus 8, so only allergies comes from the argument, and the null and false placeholders
        // are ignored.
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
        // A new object is always returned, even when every bit is set. state itself is never
        // modified.
        return new PatientDetailUiState(newPatient, newProblems, newMedications, newAllergies, newLatestVitals,
                newVitalsHistory, newRecentLabs, newCriticalLabs, newEncounters, newIsLoading, newIsSaving, newError,
                newSelectedTab, newDrugInteractions);
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PatientDetailUiState)) {
            return false;
        }
        PatientDetailUiState other = (PatientDetailUiState) o;
        // Intrinsics.areEqual treats two nulls as equal, so two states without a patient can still
        // match.
        if (!Intrinsics.areEqual(patient, other.patient)) {
            return false;
        }
        if (!Intrinsics.areEqual(problems, other.problems)) {
            return false;
        }
        if (!Intrinsics.areEqual(medications, other.medications)) {
            return false;
        }
        if (!Intrinsics.areEqual(allergies, other.allergies)) {
            return false;
        }
        if (!Intrinsics.areEqual(latestVitals, other.latestVitals)) {
            return false;
        }
        if (!Intrinsics.areEqual(vitalsHistory, other.vitalsHistory)) {
            return false;
        }
        if (!Intrinsics.areEqual(recentLabs, other.recentLabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(criticalLabs, other.criticalLabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(encounters, other.encounters)) {
            return false;
        }
        if (isLoading != other.isLoading) {
            return false;
        }
        if (isSaving != other.isSaving) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        // selectedTab is compared by reference, not with equals.
        if (selectedTab != other.selectedTab) {
            return false;
        }
        if (!Intrinsics.areEqual(drugInteractions, other.drugInteractions)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Starts from the patient hash, or 0 if null. Each later field adds its hash and the total
        // is multiplied by 31. drugInteractions is added last without a multiply. Example: a null
        // patient gives 0, and an empty problems list hashes to 1, giving (1+0)*31 = 31. Any
        // overflow wraps silently.
        int zero = 0;
        Patient patient = this.patient;
        int result = (patient == null ? 0 : patient.hashCode()) * 31;
        result = (problems.hashCode() + result) * 31;
        result = (medications.hashCode() + result) * 31;
        result = (allergies.hashCode() + result) * 31;
        Vital latestVitals = this.latestVitals;
        result = (result + (latestVitals == null ? 0 : latestVitals.hashCode())) * 31;
        result = (vitalsHistory.hashCode() + result) * 31;
        result = (recentLabs.hashCode() + result) * 31;
        result = (criticalLabs.hashCode() + result) * 31;
        result = (encounters.hashCode() + result) * 31;
        result = (Boolean.hashCode(isLoading) + result) * 31;
        result = (Boolean.hashCode(isSaving) + result) * 31;
        String error = this.error;
        // A null error adds nothing, so this step only multiplies by 31.
        result = (result + (error != null ? error.hashCode() : zero)) * 31;
        result = (selectedTab.hashCode() + result) * 31;
        return drugInteractions.hashCode() + result;
    }
    
    @Override
    public final String toString() {
        // Prints every field in constructor order after the prefix UiState(.
        return "UiState(patient=" + patient + ", problems=" + problems + ", medications=" + medications
                + ", allergies=" + allergies + ", latestVitals=" + latestVitals + ", vitalsHistory=" + vitalsHistory
                + ", recentLabs=" + recentLabs + ", criticalLabs=" + criticalLabs + ", encounters=" + encounters
                + ", isLoading=" + isLoading + ", isSaving=" + isSaving + ", error=" + error + ", selectedTab="
                + selectedTab + ", drugInteractions=" + drugInteractions + ")";
    }
}
