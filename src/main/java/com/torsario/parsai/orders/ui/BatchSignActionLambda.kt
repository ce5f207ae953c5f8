/*
 * Callable that hands the password state's current value to onSign each time it runs.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

internal class BatchSignActionLambda(
    private val onSign: (String) -> Unit,
    private val password: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onSign(password.value)
    }
}
