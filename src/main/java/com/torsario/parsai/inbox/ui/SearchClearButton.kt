/*
 * Clear button for a search field: it appears only while the query is non-empty and calls
 * onClearSearch when tapped; with an empty query it draws nothing.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class SearchClearButton(
    private val searchQuery: String,
    private val onClearSearch: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (searchQuery.isNotEmpty()) {
            IconButton(onClick = onClearSearch, content = { Icon(Icons.Default.Clear, contentDescription = "Clear search") })
        }
    }
}
