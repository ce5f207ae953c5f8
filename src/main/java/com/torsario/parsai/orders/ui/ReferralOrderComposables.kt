/*
 * Provides the Compose dialogs and card for referral orders: a diagnosis picker, a letter preview
 * and a selectable provider card. The picker keeps its query and filtered list as remembered
 * state. It exposes both to its content through change callbacks, and the confirm button receives
 * the current filtered list with the caller's onSelect. The preview and the card only render state
 * they are given and report clicks or dismissal back through callbacks.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.torsario.parsai.orders.ReferralOrderState
import com.torsario.parsai.orders.ReferralProvider
import com.torsario.parsai.orders.DiagnosisCode

// ═══════════════════════════════════════════════════════════════════════════════
// REFERRAL DIAGNOSIS SEARCH DIALOG
// ═══════════════════════════════════════════════════════════════════════════════

object ReferralOrderComposables {

    /**
     * Shows a diagnosis search whose content filters a built-in catalog and whose confirm button
     * receives the latest filtered list.
     */
    @Composable
    fun diagnosisSearchDialogReferral(
        diagnoses: List<DiagnosisCode>,
        onDismiss: () -> Unit,
        onSelect: (DiagnosisCode) -> Unit,
    ) {
        // Both values are remembered without keys, so a new diagnoses argument does not reset them
        // while the dialog stays composed.
        var query by remember { mutableStateOf("") }
        // The filtered list starts as the caller's diagnoses, not as the catalog, until the
        // content reports a new result.
        var filtered by remember { mutableStateOf(diagnoses) }

        // Built-in list of common diagnosis codes
        val catalog = remember {
            // The catalog is built once per dialog instance, and each entry is created with false
            // as its third argument.
            listOf(
                DiagnosisCode("E11.9", "Type 2 diabetes mellitus", false),
                DiagnosisCode("I10", "Essential hypertension", false),
                DiagnosisCode("E78.5", "Hyperlipidemia", false),
                DiagnosisCode("J44.9", "COPD", false),
                DiagnosisCode("I25.10", "Coronary artery disease", false),
                DiagnosisCode("N18.3", "Chronic kidney disease", false),
                DiagnosisCode("F32.9", "Major depression", false),
                DiagnosisCode("M17.11", "Osteoarthritis, knee", false),
                DiagnosisCode("G20", "Parkinson's disease", false),
                DiagnosisCode("K21.0", "GERD", false),
            )
        }

        // Query and filter changes pass through the callbacks below, which update the remembered
        // state and trigger recomposition.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text("Diagnosis") },
            text = {
                diagnosisSearchContent(
                    catalog = catalog,
                    query = query,
                    onQueryChange = { query = it },
                    filtered = filtered,
                    onFilteredChange = { filtered = it },
                )
            },
            confirmButton = { diagnosisSearchConfirmButton(onSelect, filtered) },
            dismissButton = { diagnosisSearchDismissButton(onDismiss) },
        )
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // REFERRAL LETTER PREVIEW DIALOG
    // ═══════════════════════════════════════════════════════════════════════════════

    @Composable
    fun referralLetterPreviewDialog(
        state: ReferralOrderState,
        onDismiss: () -> Unit,
    ) {
        // The preview has a confirm button that closes it and no separate dismiss button.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { referralLetterPreviewTitle() },
            text = { referralLetterPreviewContent(state) },
            confirmButton = { referralLetterPreviewConfirmButton(onDismiss) },
        )
    }

    /** Provider card. */
    @Composable
    fun providerCard(provider: ReferralProvider, selected: Boolean, onClick: () -> Unit) {
        // Selection changes only the container colour, primaryContainer when selected and surface
        // otherwise, and the whole card stays clickable.
        Card(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
            colors = CardDefaults.cardColors(
                containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer
                else MaterialTheme.colorScheme.surface,
            ),
        ) {
            // The selection flag is passed on so the content can reflect it too.
            providerCardContent(provider, selected)
        }
    }
}
