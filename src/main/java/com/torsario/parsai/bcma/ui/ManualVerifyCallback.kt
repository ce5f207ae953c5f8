package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.BCMAViewModel

/** Forwards a manual verification of a right to the view model. */
internal class ManualVerifyCallback(
    private val viewModel: BCMAViewModel,
) : (String, Boolean, String?) -> Unit {
    /**
     * The error code may be null; the view model receives it as is, whether the check passed or
     * not.
     */
    override operator fun invoke(medId: String, passed: Boolean, errorCode: String?) {
        viewModel.manuallyVerifyRight(
            medId,
            passed,
            errorCode,
        )
    }
}
