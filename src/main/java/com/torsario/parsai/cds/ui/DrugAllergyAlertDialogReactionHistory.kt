/*
 * A lazy list item for the collapsible reaction history section, which reads its expanded flag
 * from a shared MutableState.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.torsario.parsai.cds.ClinicalRuleBase

private data class DrugAllergyAlertDialogReactionHistory(val allergyAlert: ClinicalRuleBase, val showReactionHistory: MutableState<Boolean>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Reaction History (collapsible)
        ReactionHistorySection(
            showReactionHistory.value,
            remember {
                {
                    // The remembered lambda reads the state when it is called, so each toggle
                    // inverts the current value.
                    showReactionHistory.value = !showReactionHistory.value
                }
            }
        )
    }
}
