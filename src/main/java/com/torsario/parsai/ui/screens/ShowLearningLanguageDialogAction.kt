/*
 * A () -> Unit handler that sets the shared learning-language dialog flag to true.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState

class ShowLearningLanguageDialogAction(
    private val showLearningLanguageDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLearningLanguageDialog.value = true
    }
}
