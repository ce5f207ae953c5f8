package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthViewModel

/**
 * Same dismiss behaviour as TeleScreenLambda13, used as the TeleScreenLambda14 button action.
 */
class TeleScreenLambda14Action(private val `viewModel`: TelehealthViewModel, ) : () -> Unit {
    override operator fun invoke() {
        viewModel.dismissPreVisitContext()
    }
}
