package com.torsario.parsai.inbox.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Search icon that mirrors expanded search state.
 *
 * This shall render a close icon when the search field is expanded and a search icon otherwise.
 */
internal class InboxTopBarSearchIcon(
    private val isSearchExpanded: MutableState<Boolean>,
    ) {
        /**
         * Render the search icon based on expansion state.
         *
         * This shall display a close icon when isSearchExpanded is true; otherwise show a search icon.
         */
        @Composable
        operator fun invoke() {
            // The content description stays "Search" in both states, so screen readers do not
            // announce the close meaning when the field is expanded.
            Icon(
                if (isSearchExpanded.value) Icons.Default.Close else Icons.Default.Search,
                contentDescription = "Search",
            )
        }
    }
