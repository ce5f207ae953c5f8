/*
 * Copies each new text value from the search field into the shared specialty search state.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

class SpecialtySearchChangeCallback(
    private val specialtySearchQuery: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        specialtySearchQuery.value = value
    }
}
