/*
 * Wraps a request to show the scheduling dialog as a callback private to this file.
 */
package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthViewModel

private fun ShowScheduleDialogAction(
    viewModel: TelehealthViewModel,
): () -> Unit = {
    viewModel.showScheduleDialog(true)
}
