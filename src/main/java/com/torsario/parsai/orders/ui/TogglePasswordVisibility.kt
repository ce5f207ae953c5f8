/*
 * Callable that inverts the showPassword state each time it runs, so calls alternate between true
 * and false.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

internal class TogglePasswordVisibility(
    private val showPassword: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showPassword.value = !showPassword.value
    }
}
