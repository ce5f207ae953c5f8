package com.torsario.parsai.medical;

import com.google.android.gms.internal.mlkit_vision_common.b6;

import f2.Equality;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import kotlin.collections.EmptyList;
import kotlin.collections.s_2;
import kotlin.collections.t_2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.u_2;

public final class PatientStateHolder {
   public final MutableStateFlow selectedPatient = u_2.b((Object)null);
   public final StateFlow selectedPatientFlow;
   public final MutableStateFlow patientSummaries;
   public final StateFlow patientSummariesFlow;
   public final MutableStateFlow isLoading;

   @Inject
   public PatientStateHolder() {
      super();
      this.selectedPatientFlow = b6.a(this.selectedPatient);
      this.patientSummaries = u_2.b(EmptyList.INSTANCE);
      this.patientSummariesFlow = b6.a(this.patientSummaries);
      this.isLoading = u_2.b(Boolean.FALSE);
   }

   /**
    * patient must be non-null with a non-null dateOfBirth, because its fields are read without
    * checks.
    */
   public final void selectPatient(Patient2 patient) {
      this.selectedPatient.setValue(patient);
      // isLoading is set to true here and never reset within this class.
      this.isLoading.setValue(Boolean.TRUE);
      PatientSummary summary = new PatientSummary(patient.id, patient.mrn, patient.getFullName(),
            Period.between(patient.dateOfBirth, LocalDate.now()).getYears(), patient.gender, patient.photoUrl,
            patient.allergies.size(), !patient.allergies.isEmpty());
      MutableStateFlow summariesFlow = this.patientSummaries;
      // A copy is edited and then published, so collectors never see a half-changed list.
      ArrayList summaries = new ArrayList((Collection)summariesFlow.getValue());
      // drop the earlier summary of this patient so it moves to the front
      s_2.Y(summaries, existing -> Equality.areEqual(((PatientSummary)existing).id, patient.id));
      summaries.add(0, summary);
      // Keeps the 10 most recent; adding an eleventh distinct patient drops the oldest.
      summariesFlow.setValue(t_2.y0(summaries, 10));
   }
}
