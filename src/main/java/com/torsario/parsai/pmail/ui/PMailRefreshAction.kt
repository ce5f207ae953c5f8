/*
 * Exposes the view model's message refresh as a plain () -> Unit callback.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.PMailViewModel

internal class PMailRefreshAction(
    private val viewModel: PMailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.refreshMessages()
    }
}
