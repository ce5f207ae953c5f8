/*
 * Makes the same two calls as PatientDoneStartSession: showPatientDialog(false), then
 * startSession, on the view model.
 */
package com.torsario.parsai.scribe

internal class PatientDoneStartSessionAlt(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showPatientDialog(false)
        viewModel.startSession()
    }
}
