/*
 * Hands duration formatting to the view model and returns its string unchanged.
 */
package com.torsario.parsai.scribe

class FormatDurationFunction(private val viewModel: ScribeEnhancedViewModel) : (Long) -> String {
    override fun invoke(duration: Long): String {
        return viewModel.formatDuration(duration)
    }
}
