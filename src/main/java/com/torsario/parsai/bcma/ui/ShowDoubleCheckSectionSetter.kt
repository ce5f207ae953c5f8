/*
 * No-argument callback that sets the wrapped Boolean state to true and never resets it.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

private class ShowDoubleCheckSectionSetter(
    private val receiver: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        receiver.value = true
    }
}
