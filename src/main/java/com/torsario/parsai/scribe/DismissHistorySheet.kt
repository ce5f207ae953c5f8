/*
 * Hides the history sheet by writing false into the shared flag it holds.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.MutableState

/**
 * Callback to dismiss history sheet.
 */
internal class DismissHistorySheet(
    private val showHistorySheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showHistorySheet.value = false
    }
}
