/*
 * Hides the export dialog by writing false into the shared flag it holds.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.MutableState

/**
 * Callback to dismiss export dialog.
 */
internal class DismissExportDialog(
    private val showExportDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showExportDialog.value = false
    }
}
