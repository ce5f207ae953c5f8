/*
 * Closes the language dialog by setting its shared visibility flag to false.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState

internal class LanguageDialogDismiss(
    private val showLanguageDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLanguageDialog.value = false
    }
}
