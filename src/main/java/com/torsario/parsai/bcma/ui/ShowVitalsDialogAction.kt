/*
 * Shows the vitals dialog by writing true to the shared flag that controls it.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class ShowVitalsDialogAction(
    private val showVitalsDialog: MutableState<Boolean>,
) : () -> Unit {

    override operator fun invoke() {
        showVitalsDialog.value = true
    }
}
