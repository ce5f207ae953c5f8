/*
 * Discards every text change, so the field's shown value comes only from state.
 */
package com.torsario.parsai.orders.ui

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(selectedValue: String) = Unit
}
