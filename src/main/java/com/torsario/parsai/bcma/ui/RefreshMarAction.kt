/*
 * Wraps the view model's refreshMAR call as a file-private no-argument callback.
 */
package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.BCMAViewModel

private class RefreshMarAction(private val viewModel: BCMAViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshMAR()
    }
}
