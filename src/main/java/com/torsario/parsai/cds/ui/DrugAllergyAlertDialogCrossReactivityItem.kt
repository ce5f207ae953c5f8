package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.torsario.parsai.cds.ClinicalRuleBase

/**
 * Lazy list item for the cross-reactivity card of allergyAlert and its matched drug.
 */
private data class DrugAllergyAlertDialogCrossReactivityItem(val allergyAlert: ClinicalRuleBase) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Cross-reactivity card
        CrossReactivityCard(allergyAlert, allergyAlert.matchedDrug)
    }
}
