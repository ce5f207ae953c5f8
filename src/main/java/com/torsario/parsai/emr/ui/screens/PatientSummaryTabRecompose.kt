package com.torsario.parsai.emr.ui.screens

import androidx.compose.runtime.Composable
import com.torsario.parsai.medical.Patient2

// Re-runs PatientSummaryTab when its recompose scope is invalidated
internal class PatientSummaryTabRecompose(private val patient: Patient2, private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PatientSummaryTab(this.patient)
    }
}
