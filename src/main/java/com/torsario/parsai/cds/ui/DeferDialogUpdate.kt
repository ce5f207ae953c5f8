/*
 * Holds DeferDialog's four arguments so the dialog can be shown later by calling this object as a
 * composable.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable

internal class DeferDialogUpdate(
    private val advisoryName: String,
    private val defaultDays: Int,
    private val onConfirm: (Int) -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        DeferDialog(advisoryName, defaultDays, onConfirm, onDismiss)
    }
}
