package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.BCMAViewModel

/** Resets the scanning state in the view model. */
internal class ResetScanningCallback(
    private val viewModel: BCMAViewModel,
) : () -> Unit {
    /**
     * Takes no arguments, so it can be passed directly as a click or dismiss handler.
     */
    override operator fun invoke() {
        viewModel.resetScanningState()
    }
}
