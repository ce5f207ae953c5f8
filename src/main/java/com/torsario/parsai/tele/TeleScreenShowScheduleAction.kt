/*
 * A function object that calls the view model's showScheduleDialog with true each time it is
 * invoked.
 */
package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthViewModel

class TeleScreenShowScheduleAction(private val `viewModel`: TelehealthViewModel, ) : () -> Unit {
    override operator fun invoke() {
        viewModel.showScheduleDialog(true)
    }
}
