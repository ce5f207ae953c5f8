package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.torsario.parsai.cds.ClinicalRuleBase

/**
 * Lazy list item for the cross-reactivity card, called with null for both arguments; allergyAlert
 * is not read.
 */
private data class DrugAllergyAlertDialogCrossReactivityItem(val allergyAlert: ClinicalRuleBase) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Cross-reactivity card
        CrossReactivityCard(null, null)
    }
}
