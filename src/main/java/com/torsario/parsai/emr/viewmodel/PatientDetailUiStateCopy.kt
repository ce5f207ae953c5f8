package com.torsario.parsai.emr.viewmodel

import com.torsario.parsai.emr.data.Allergy
import com.torsario.parsai.emr.data.Encounter
import com.torsario.parsai.emr.data.Lab
import com.torsario.parsai.emr.data.Medication
import com.torsario.parsai.emr.data.Patient
import com.torsario.parsai.emr.data.Problem
import com.torsario.parsai.emr.data.Vital
import com.torsario.parsai.emr.repository.DrugInteraction

/**
 * Copy of the detail state with the named fields replaced, built through its constructor.
 */
fun PatientDetailUiState.copy(
    patient: Patient? = this.patient,
    problems: List<Problem> = this.problems,
    medications: List<Medication> = this.medications,
    allergies: List<Allergy> = this.allergies,
    latestVitals: Vital? = this.latestVitals,
    vitalsHistory: List<Vital> = this.vitalsHistory,
    recentLabs: List<Lab> = this.recentLabs,
    criticalLabs: List<Lab> = this.criticalLabs,
    encounters: List<Encounter> = this.encounters,
    isLoading: Boolean = this.isLoading,
    isSaving: Boolean = this.isSaving,
    error: String? = this.error,
    selectedTab: PatientDetailViewModel.Tab = this.selectedTab,
    drugInteractions: List<DrugInteraction> = this.drugInteractions
): PatientDetailUiState = PatientDetailUiState(patient, problems, medications, allergies, latestVitals, vitalsHistory, recentLabs, criticalLabs, encounters, isLoading, isSaving, error, selectedTab, drugInteractions)
