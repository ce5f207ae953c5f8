/*
 * Dismiss callback object that clears the view model's current error, with the same effect as
 * ClearErrorAction.
 */
package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthViewModel

internal class ErrorDialogDismissAction(
    private val viewModel: TelehealthViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
