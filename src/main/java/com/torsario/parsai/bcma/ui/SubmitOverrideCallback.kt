package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.BCMAViewModel

/** Submits an override with the given reason. */
private class SubmitOverrideCallback(
    private val viewModel: BCMAViewModel,
) : (String) -> Unit {
    /**
     * The reason is passed through unchanged; any check on it is left to the view model.
     */
    override operator fun invoke(null_reason: String) {
        viewModel.submitOverride(null_reason)
    }
}
