/*
 * Handles a confirmed diagnosis selection by saving it to the view model's lab order details and
 * then hiding the dialog.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.orders.DiagnosisCode
import com.torsario.parsai.orders.OrderViewModel

internal class LabOrderScreenLambda5(private val viewModel: OrderViewModel, private val showDiagnosisDialog: MutableState<Boolean>) : Function1<List<DiagnosisCode>, Unit> {
    override fun invoke(p1: List<DiagnosisCode>) {
        // The list is saved before the flag is cleared, so the chosen diagnoses are stored before
        // the dialog leaves the screen.
        viewModel.updateLabOrderDetails(diagnoses = p1)
        showDiagnosisDialog.value = false
    }
}
