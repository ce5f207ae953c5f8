/*
 * Checkbox callback that writes every checked value into the wrapped Boolean state.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

private class VerifyPatientSetter(
    private val receiver: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        receiver.value = checked
    }
}
