package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.PMailViewModel

/**
 * A no-argument callback that calls clearSelectedMessage on the given view model each time.
 */
internal class ClearSelectionAction(private val viewModel: PMailViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.clearSelectedMessage()
    }
}
