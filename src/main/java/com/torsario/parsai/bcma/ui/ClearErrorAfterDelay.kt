package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.BCMAViewModel
import kotlinx.coroutines.delay

/** Clears the error after 5 seconds. */
private suspend fun clearErrorAfterDelay(viewModel: BCMAViewModel) {
    // 5000 ms is 5 seconds. If the coroutine is cancelled first, clearError is never called.
    delay(5000L)
    viewModel.clearError()
}
