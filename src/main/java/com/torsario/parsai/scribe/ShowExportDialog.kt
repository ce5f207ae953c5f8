/*
 * Opens the export dialog by writing true into the shared flag it holds.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.MutableState

/**
 * Show export dialog callback.
 */
internal class ShowExportDialog(
    private val showExportDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showExportDialog.value = true
    }
}
