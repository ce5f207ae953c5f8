/*
 * Wraps the view model's visits-error clearing call as a no-argument callback.
 */
package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthViewModel

internal fun ClearVisitsErrorAction(viewModel: TelehealthViewModel): () -> Unit = {
    viewModel.clearVisitsError()
}
