/*
 * A text-change callback that stores each new value in the description state unchanged.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

internal class DescriptionChangeHandler(
    private val description: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        description.value = value
    }
}
