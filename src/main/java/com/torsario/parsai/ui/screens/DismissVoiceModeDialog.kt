/*
 * Callback that hides the voice mode dialog by setting the shared Boolean state to false.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState

/* ── Voice Mode Dialog ── */
internal class DismissVoiceModeDialog(private val showVoiceModeDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showVoiceModeDialog.value = false
    }
}
