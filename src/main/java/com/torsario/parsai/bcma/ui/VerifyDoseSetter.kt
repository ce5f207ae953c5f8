/*
 * Checkbox callback that copies every checked value into the wrapped Boolean state.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

private class VerifyDoseSetter(
    private val receiver: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        receiver.value = checked
    }
}
