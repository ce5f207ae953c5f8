package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.PMailViewModel

/**
 * Each invocation of this no-argument callback calls the view model's closeCompose.
 */
internal class CloseComposeAction(private val viewModel: PMailViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.closeCompose()
    }
}
