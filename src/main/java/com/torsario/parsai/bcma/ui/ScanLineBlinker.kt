package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Toggles the scan line visibility every 500 ms
 */
private suspend fun blinkScanLine(showLine: MutableState<Boolean>) {
    // Runs until the calling coroutine is cancelled; each pass flips visibility, so a full on-off
    // cycle takes 1000 ms.
    while (true) {
        showLine.value = !showLine.value
        delay(500)
    }
}
