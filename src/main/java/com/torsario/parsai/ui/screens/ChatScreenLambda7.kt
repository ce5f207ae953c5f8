/*
 * Passes prompt and style to the view model's image generation, then hides the image dialog by
 * clearing its shared flag.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState
import com.torsario.parsai.ui.ChatViewModel

internal class ChatScreenLambda7(
    private val viewModel: ChatViewModel,
    private val showImageDialog: MutableState<Boolean>,
) {
    operator fun invoke(
        prompt: String,
        style: String,
    ) {
        viewModel.generateImage(prompt, style)
        showImageDialog.value = false
    }
}
