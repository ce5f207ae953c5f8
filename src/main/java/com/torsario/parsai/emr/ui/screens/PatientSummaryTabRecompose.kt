package com.torsario.parsai.emr.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsario.parsai.medical.Patient

// Re-runs PatientSummaryTab when its recompose scope is invalidated
internal class PatientSummaryTabRecompose(private val patient: Patient, private val changed: Int) : Function2<Composer, Int, Unit> {
    public override fun invoke(it: Composer, `$changed`: Int) {
        // OR-ing in bit 1 forces the re-run to compose even if nothing else changed;
        // updateChangedFlags adjusts the captured flags before they are reused.
        PatientSummaryTab(this.patient, it, updateChangedFlags(this.changed or 1))
    }
}
