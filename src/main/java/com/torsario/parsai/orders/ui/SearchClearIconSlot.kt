/*
 * Shows a clear button only while the search query is non-empty; clicking it empties the query, so
 * the button then disappears.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class SearchClearIconSlot(private val searchQuery: MutableState<String>) {
    @Composable
    operator fun invoke() {
        if (searchQuery.value.isNotEmpty()) {
            // Kept across recompositions, and forgotten whenever an empty query removes the button
            // from composition.
            val onClick = remember { ClearSearchQueryAction(searchQuery) }
            IconButton(
                onClick = onClick,
                content = { ComposableSingletonsLabOrderScreenLambda7.invoke() }
            )
        }
    }
}
