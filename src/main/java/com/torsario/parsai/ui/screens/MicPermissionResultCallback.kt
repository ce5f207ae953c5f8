/*
 * On a granted permission result, toggles recording on the view model; a denial does nothing.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.ChatViewModel

internal class MicPermissionResultCallback(
    private val viewModel: ChatViewModel,
) {
    operator fun invoke(granted: Boolean) {
        if (granted) {
            viewModel.toggleRecording()
        }
    }
}
