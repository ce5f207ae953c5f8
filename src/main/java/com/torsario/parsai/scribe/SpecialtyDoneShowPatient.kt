/*
 * Callback that chains dialogs: it calls showSpecialtyDialog(false), then showPatientDialog(true),
 * on the view model.
 */
package com.torsario.parsai.scribe

internal class SpecialtyDoneShowPatient(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showSpecialtyDialog(false)
        viewModel.showPatientDialog(true)
    }
}
