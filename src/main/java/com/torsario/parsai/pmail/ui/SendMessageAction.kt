/*
 * No-argument callback; every call runs the view model's sendMessage.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.PMailViewModel

internal class SendMessageAction(private val viewModel: PMailViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.sendMessage()
    }
}
