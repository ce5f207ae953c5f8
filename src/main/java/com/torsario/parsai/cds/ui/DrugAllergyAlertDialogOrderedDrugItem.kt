package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.torsario.parsai.cds.ClinicalRuleBase

/**
 * Lazy list item for the ordered drug card, which shows allergyAlert's matched drug.
 */
private data class DrugAllergyAlertDialogOrderedDrugItem(val allergyAlert: ClinicalRuleBase) {
    @Composable
    operator fun LazyItemScope.invoke() {

        // Ordered drug card
        OrderedDrugCard(allergyAlert.matchedDrug)
    }
}
