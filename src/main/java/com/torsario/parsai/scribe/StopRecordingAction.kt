/*
 * Wraps the view model's stopRecording call as a no-argument callback.
 */
package com.torsario.parsai.scribe

class StopRecordingAction(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.stopRecording()
    }
}
