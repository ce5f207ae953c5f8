/*
 * Callback that calls showPatientDialog(false) on the view model it holds.
 */
package com.torsario.parsai.scribe

internal class PatientDismissAction(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showPatientDialog(false)
    }
}
