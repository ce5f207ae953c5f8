/*
 * Callback that calls showSpecialtyDialog(false) and then startSession on the held view model.
 */
package com.torsario.parsai.scribe

internal class SpecialtyDoneStartSession(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showSpecialtyDialog(false)
        viewModel.startSession()
    }
}
