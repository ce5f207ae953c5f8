/*
 * Opens the history sheet by writing true into the shared flag it holds.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.MutableState

/**
 * Show history sheet callback.
 */
internal class ShowHistorySheet(
    private val showHistorySheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showHistorySheet.value = true
    }
}
