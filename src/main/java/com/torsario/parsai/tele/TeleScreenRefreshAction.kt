/*
 * A function object that asks the view model to refresh visits each time it is invoked.
 */
package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthViewModel

class TeleScreenRefreshAction(private val `viewModel`: TelehealthViewModel, ) : () -> Unit {
    override operator fun invoke() {
        viewModel.refreshVisits()
    }
}
