/*
 * Closes the vitals dialog by writing false to the shared flag that shows it.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class HideVitalsDialogAction(
    private val showVitalsDialog: MutableState<Boolean>,
) : () -> Unit {

    override operator fun invoke() {
        showVitalsDialog.value = false
    }
}
