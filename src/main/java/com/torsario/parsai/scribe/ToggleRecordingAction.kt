/*
 * Wraps the view model's toggleRecording call as a no-argument callback.
 */
package com.torsario.parsai.scribe

class ToggleRecordingAction(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toggleRecording()
    }
}
