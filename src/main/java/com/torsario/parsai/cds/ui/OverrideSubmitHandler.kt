/*
 * Forwards the chosen override reason and optional text, then closes the override dialog.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.MutableState

import com.torsario.parsai.cds.OverrideReason

internal class OverrideSubmitHandler(
    private val onOverride: (OverrideReason, String?) -> Unit,
    private val showOverrideDialog: MutableState<Boolean>
) : (OverrideReason, String?) -> Unit {

    override fun invoke(reason: OverrideReason, s: String?) {
        onOverride(reason, s)
        // The flag is cleared after the callback, so if onOverride throws, the dialog stays open.
        showOverrideDialog.value = false
    }
}
