/*
 * Callable that stores each string it receives into the password state, replacing the previous
 * value.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

private class BatchSignPasswordChange(
    private val password: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        password.value = newValue
    }
}
