package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.PMailViewModel

/**
 * Invoked by PullToRefreshBox on a pull gesture.
 */
internal class PullToRefreshAction(private val viewModel: PMailViewModel) : () -> Unit {
    override operator fun invoke() {
        // The pull syncs every folder and reloads the list.
        viewModel.refreshMessages()
    }
}
