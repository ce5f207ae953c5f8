/*
 * A lazy list item that renders the patient allergy section, passing it the patient name alone.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.torsario.parsai.cds.ClinicalRuleBase

private data class DrugAllergyAlertDialogPatientItem(val patientName: String, val allergyAlert: ClinicalRuleBase) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Patient allergy info
        PatientAllergyInfo(patientName)
    }
}
