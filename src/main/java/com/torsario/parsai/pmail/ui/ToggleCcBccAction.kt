/*
 * Click callback that inverts the showCcBcc flag on each call, so two calls restore it.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState

internal class ToggleCcBccAction(
    private val showCcBcc: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCcBcc.value = !showCcBcc.value
    }
}
