/*
 * Boolean callback that passes each toggle value to the view model's auto-listen setter.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.ChatViewModel

private class AutoListenToggle(private val viewModel: ChatViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.setAutoListenEnabled(enabled)
    }
}
