package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Inbox top bar content.
 *
 * This shall render selection count, search field, or the default screen title based on state.
 */
internal class InboxTopBarContent(
    private val isSelectionMode: Boolean,
    private val selectedCount: Int,
    private val searchQuery: String,
    private val onSearchChange: (String) -> Unit,
    private val isSearchExpanded: MutableState<Boolean>,
    private val onClearSearch: () -> Unit,
    ) {
        /**
         * Render the title content for the app bar.
         *
         * This shall render either the selection count, the search field, or the default title.
         */
        @Composable
        operator fun invoke() {
            // Branch order sets priority: selection mode wins over an expanded search field, so
            // the search field is hidden while items are selected, even though the query and the
            // expanded flag stay as they are.
            when {
                isSelectionMode -> {
                    Text("$selectedCount selected")
                }

                // Reading the MutableState here subscribes this composable, so toggling the flag
                // recomposes the title without the holder passing a new value.
                isSearchExpanded.value -> {
                    OutlinedTextField(
                        value = searchQuery,
                        onValueChange = onSearchChange,
                        placeholder = { Text("Search messages, patients...") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                        trailingIcon = {
                            if (searchQuery.isNotEmpty()) {
                                // The clear button appears only for a non-empty query; with an
                                // empty query there is no trailing icon at all.
                                IconButton(onClick = onClearSearch) {
                                    Icon(Icons.Default.Close, contentDescription = "Clear search")
                                }
                            }
                        },
                    )
                }

                else -> Text("In-Basket")
            }
        }
    }
