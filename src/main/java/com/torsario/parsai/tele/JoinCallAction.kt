/*
 * Binds a visit to a no-argument callback that asks the view model to join that visit's call.
 */
package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthViewModel
import com.torsario.parsai.telemedicine.TelehealthVisit

internal fun JoinCallAction(
    viewModel: TelehealthViewModel,
    visit: TelehealthVisit,
): () -> Unit = { viewModel.joinCall(visit) }
