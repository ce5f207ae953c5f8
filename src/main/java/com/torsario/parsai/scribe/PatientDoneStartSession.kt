/*
 * Callback that calls showPatientDialog(false) and then startSession on the held view model.
 */
package com.torsario.parsai.scribe

internal class PatientDoneStartSession(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showPatientDialog(false)
        viewModel.startSession()
    }
}
