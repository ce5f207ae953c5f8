/*
 * Wraps the view model's override cancellation as a no-argument callback for a UI event.
 */
package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.BCMAViewModel

/** Cancels the pending override. */
private class CancelOverrideCallback(
    private val viewModel: BCMAViewModel,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.cancelOverride()
    }
}
