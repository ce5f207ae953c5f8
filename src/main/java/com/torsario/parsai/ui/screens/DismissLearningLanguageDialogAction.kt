/*
 * Closes the learning-language dialog only, by writing false to the shared visibility state it
 * holds.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState

internal class DismissLearningLanguageDialogAction(private val showLearningLanguageDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showLearningLanguageDialog.value = false
    }
}
