package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthViewModel

/**
 * Same dismiss behaviour as PreVisitDialogDismissAction, used as the action of PreVisitDialogConfirmButton.
 */
class PreVisitDialogCloseAction(private val `viewModel`: TelehealthViewModel, ) : () -> Unit {
    override operator fun invoke() {
        // Close and an outside tap both call dismissPreVisitContext, so they behave the same.
        viewModel.dismissPreVisitContext()
    }
}
