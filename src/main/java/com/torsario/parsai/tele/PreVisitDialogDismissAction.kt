/*
 * Wraps the view model's pre-visit dismissal in a no-argument function object, so it can be called
 * like a lambda.
 */
package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthViewModel

class PreVisitDialogDismissAction(private val `viewModel`: TelehealthViewModel, ) : () -> Unit {
    override operator fun invoke() {
        viewModel.dismissPreVisitContext()
    }
}
