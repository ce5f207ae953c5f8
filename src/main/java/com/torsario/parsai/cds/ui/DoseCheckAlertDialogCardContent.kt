/*
 * Shows the dose alert as an elevated, rounded card and hands every value it holds to
 * DoseCheckAlertDialogCardBody, which draws the card's contents. The two MutableState toggles are
 * passed in rather than created here. A caller that builds a new instance on each composition
 * therefore keeps whatever the body has expanded or collapsed.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.CDSActionBase
import com.torsario.parsai.cds.CDSResultBase

// ==================== CARD CONTENT ====================
internal class DoseCheckAlertDialogCardContent(
    private val doseAlert: CDSActionBase,
    private val drugName: String,
    private val patientName: String,
    private val isExceedsMax: Boolean,
    private val onAcceptSuggested: ((CDSResultBase) -> Unit)?,
    private val onModifyDose: () -> Unit,
    private val onAcknowledge: () -> Unit,
    private val onCancel: () -> Unit,
    private val showPatientFactors: MutableState<Boolean>,
    private val showDoseCalculation: MutableState<Boolean>
) {
    /**
     * Because invoke is an operator, callers build and draw in one expression, as
     * DoseCheckAlertDialogCardContent(...)().
     */
    @Composable
    operator fun invoke() {
        // The 95% width only reaches past the platform's dialog width when the hosting Dialog
        // turns off usePlatformDefaultWidth, as DoseCheckAlertDialogRestart does.
        Card(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .padding(16.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 12.dp)
        ) {
            // All ten values pass through unchanged, so the body alone decides which callback each
            // action fires.
            DoseCheckAlertDialogCardBody(
                doseAlert = doseAlert,
                drugName = drugName,
                patientName = patientName,
                isExceedsMax = isExceedsMax,
                onAcceptSuggested = onAcceptSuggested,
                onModifyDose = onModifyDose,
                onAcknowledge = onAcknowledge,
                onCancel = onCancel,
                showPatientFactors = showPatientFactors,
                showDoseCalculation = showDoseCalculation
            )
        }
    }
}
