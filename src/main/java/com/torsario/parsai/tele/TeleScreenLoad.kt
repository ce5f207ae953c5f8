/*
 * Asks the view model to load the upcoming visits first and then the waiting room.
 */
package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthViewModel

internal fun `TeleScreenLoad`(`viewModel`: TelehealthViewModel, ) {
    viewModel.loadUpcomingVisits()
        viewModel.loadWaitingRoom()
}
