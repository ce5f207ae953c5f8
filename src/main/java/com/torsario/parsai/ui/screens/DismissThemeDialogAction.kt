/*
 * Closes the theme dialog only, by writing false to its visibility state.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState

internal class DismissThemeDialogAction(private val showThemeDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showThemeDialog.value = false
    }
}
