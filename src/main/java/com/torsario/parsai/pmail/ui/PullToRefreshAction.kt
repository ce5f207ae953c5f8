package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.PMailViewModel

/**
 * Invoked by PullToRefreshBox on a pull gesture.
 */
internal class PullToRefreshAction(private val viewModel: PMailViewModel) : () -> Unit {
    override operator fun invoke() {
        // The pull only clears the selected message; it does not change isSyncing.
        viewModel.clearSelectedMessage()
    }
}
