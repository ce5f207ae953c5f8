/*
 * Boolean callback that passes each toggle value to the view model's server-voice setting.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.ChatViewModel

private class ServerVoiceToggle(private val viewModel: ChatViewModel) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        viewModel.setUseServerVoice(v)
    }
}
