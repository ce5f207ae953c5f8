/*
 * Callback that calls showSpecialtyDialog(false) on the view model it holds.
 */
package com.torsario.parsai.scribe

internal class SpecialtyDismissAction(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showSpecialtyDialog(false)
    }
}
