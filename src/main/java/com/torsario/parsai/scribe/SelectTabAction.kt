/*
 * Passes a selected tab index to the view model without checking it.
 */
package com.torsario.parsai.scribe

class SelectTabAction(private val viewModel: ScribeEnhancedViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.setSelectedTab(index)
    }
}
