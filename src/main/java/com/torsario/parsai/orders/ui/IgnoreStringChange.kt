/*
 * A text-change callback that discards every value and changes no state.
 */
package com.torsario.parsai.orders.ui

internal object IgnoreStringChange : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
