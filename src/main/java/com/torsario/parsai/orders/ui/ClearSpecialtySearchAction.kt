/*
 * Resets the shared specialty search text to an empty string whenever this action is invoked.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

class ClearSpecialtySearchAction(
    private val specialtySearchQuery: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        specialtySearchQuery.value = ""
    }
}
