/*
 * Holds the currently selected patient and a most-recent-first list of up to ten patient summaries
 * as StateFlows, each exposed through a read-only view for observers. selectPatient is its only
 * method: it sets the selection, raises the selected flag and moves the patient's summary to the
 * front of the list.
 */
package com.torsario.parsai.medical;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PatientStateHolder {
   /**
    * Initialised at declaration, so it already exists when the constructor body wraps it in
    * selectedPatientFlow.
    */
   public final MutableStateFlow selectedPatient = StateFlowKt.MutableStateFlow((Object)null);
   public final StateFlow selectedPatientFlow;
   public final MutableStateFlow patientSummaries;
   public final StateFlow patientSummariesFlow;
   public final MutableStateFlow isPatientSelected;

   @Inject
   public PatientStateHolder() {
      super();
      this.selectedPatientFlow = FlowKt.asStateFlow(this.selectedPatient);
      this.patientSummaries = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
      this.patientSummariesFlow = FlowKt.asStateFlow(this.patientSummaries);
      this.isPatientSelected = StateFlowKt.MutableStateFlow(Boolean.FALSE);
   }

   public final void selectPatient(Patient2 patient) {
      this.selectedPatient.setValue(patient);
      // isPatientSelected is set to true here and reset by whoever clears the selection.
      this.isPatientSelected.setValue(Boolean.TRUE);
      PatientSummary summary = new PatientSummary(patient.id, patient.mrn, patient.getFullName(),
            Period.between(patient.dateOfBirth, LocalDate.now()).getYears(), patient.gender, patient.photoUrl,
            patient.allergies.size(), !patient.allergies.isEmpty());
      MutableStateFlow summariesFlow = this.patientSummaries;
      // Works on a copy because a StateFlow emits only when the new value is unequal to the old
      // one. Setting a fresh list with changed content is what notifies observers.
      ArrayList summaries = new ArrayList((Collection)summariesFlow.getValue());
      // drop the earlier summary of this patient so it moves to the front
      CollectionsKt.removeAll(summaries, existing -> Intrinsics.areEqual(((PatientSummary)existing).id, patient.id));
      summaries.add(0, summary);
      // Caps the list at ten. Selecting a new patient while ten are held drops the oldest entry at
      // the end; reselecting a listed patient only reorders the list.
      summariesFlow.setValue(CollectionsKt.take(summaries, 10));
   }
}
