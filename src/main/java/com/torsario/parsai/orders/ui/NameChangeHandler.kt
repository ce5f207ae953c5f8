/*
 * A text-change callback that writes each new value straight into the name state.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

internal class NameChangeHandler(
    private val name: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        name.value = value
    }
}
