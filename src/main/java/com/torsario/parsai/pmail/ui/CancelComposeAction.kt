/*
 * A no-argument callback whose every call runs the view model's closeCompose.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.PMailViewModel

internal class CancelComposeAction(private val viewModel: PMailViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.closeCompose()
    }
}
