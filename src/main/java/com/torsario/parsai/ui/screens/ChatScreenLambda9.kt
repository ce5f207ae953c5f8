/*
 * Sends the given text to the view model's video generation, then hides the video dialog by
 * clearing its flag.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState
import com.torsario.parsai.ui.ChatViewModel

internal class ChatScreenLambda9(
    private val viewModel: ChatViewModel,
    private val showVideoDialog: MutableState<Boolean>,
) {
    operator fun invoke(
        text: String,
        format: String,
    ) {
        viewModel.generateVideo(text)
        showVideoDialog.value = false
    }
}
