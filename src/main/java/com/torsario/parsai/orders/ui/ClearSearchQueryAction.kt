/*
 * Empties the shared search query text whenever this click callback runs.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

class ClearSearchQueryAction(private val searchQuery: MutableState<String>) : () -> Unit {
    override fun invoke() {
        searchQuery.value = ""
    }
}
