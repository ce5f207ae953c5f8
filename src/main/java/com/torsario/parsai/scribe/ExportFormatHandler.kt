/*
 * Handles the user's choice of an export format: it closes the export dialog, asks the view model
 * to export the session, and shows the outcome in a snackbar.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExportFormatHandler(
    private val viewModel: ScribeViewModel,
    private val showExportDialog: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : (ExportFormat) -> Unit {
    override fun invoke(format: ExportFormat) {
        // The dialog is hidden before the export starts, so it closes whether or not the export
        // succeeds.
        showExportDialog.value = false
        viewModel.exportSession(format) { result ->
            scope.launch {
                result.onSuccess {
                    snackbarHostState.showSnackbar("Exported successfully")
                }.onFailure { error ->
                    snackbarHostState.showSnackbar("Export failed: ${error.message}")
                }
            }
        }
    }
}
