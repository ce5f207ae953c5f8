package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

/**
 * Updates the local lab test search text.
 */
class LabOrderSearchQueryChange(
    private val searchQuery: MutableState<String>
) : (String) -> Unit {
    /**
     * Only replaces the local query text; filtering reads searchQuery elsewhere.
     */
    override operator fun invoke(p1: String) {
        searchQuery.value = p1
    }

}
