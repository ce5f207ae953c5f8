/*
 * Holds the three DrugAllergyAlertCard arguments as one value. Calling the instance renders the
 * card with them.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable

import com.torsario.parsai.cds.ClinicalRuleBase

private data class DrugAllergyAlertCardRestart(
    val allergyAlert: ClinicalRuleBase,
    val patientName: String,
    val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        DrugAllergyAlertCard(allergyAlert, patientName, onClick)
    }
}
