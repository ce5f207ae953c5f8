/*
 * Closes the template dialog by setting its shared visibility flag to false, with no haptic
 * feedback.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState

internal class CloseTemplateDialogAction(
    private val showTemplateDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showTemplateDialog.value = false
    }
}
