/*
 * Renders the trailing icon buttons of the inbox top bar, choosing between two sets by the
 * selection flag captured at construction. In selection mode each button only calls one of the
 * supplied callbacks. Otherwise the first button flips the shared search-expanded state, which the
 * search icon reads to pick its glyph.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.MarkEmailRead
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Inbox top bar actions.
 *
 * This shall render the list of actions appropriate to selection mode or normal mode.
 */
internal class InboxTopBarActions(
    private val isSelectionMode: Boolean,
    private val onSelectAll: () -> Unit,
    private val onMarkSelectedRead: () -> Unit,
    private val onCompleteSelected: () -> Unit,
    private val onBatchSign: () -> Unit,
    private val onFilterClick: () -> Unit,
    private val onSortClick: () -> Unit,
    private val isSearchExpanded: MutableState<Boolean>,
    ) {
        /**
         * Render the action icons based on the current mode.
         *
         * This shall show selection actions when isSelectionMode is true; otherwise show search, filter, and sort actions.
         */
        @Composable
        operator fun invoke(
            receiver: RowScope,
        ) {
            // The flag is a constructor value, so switching modes needs a new instance; the
            // branches never render together, giving four buttons in selection mode and three
            // otherwise.
            if (isSelectionMode) {
                IconButton(onClick = onSelectAll) {
                    Icon(Icons.Default.CheckBox, contentDescription = "Select all")
                }
                IconButton(onClick = onMarkSelectedRead) {
                    Icon(Icons.Default.MarkEmailRead, contentDescription = "Mark selected as read")
                }
                IconButton(onClick = onCompleteSelected) {
                    Icon(Icons.Default.Done, contentDescription = "Complete selected")
                }
                IconButton(onClick = onBatchSign) {
                    Icon(Icons.Default.Edit, contentDescription = "Batch sign selected")
                }
            } else {
                // Remember with no keys keeps the toggle created on first composition of this
                // branch, so clicks flip the MutableState it was given then; leaving selection
                // mode and returning creates a fresh one.
                val onSearchToggle =
                    remember {
                        InboxTopBarSearchToggle(isSearchExpanded)
                    }
                IconButton(onClick = onSearchToggle) {
                    // The icon reads isSearchExpanded.value, so toggling recomposes it: false
                    // shows Search, true shows Close, both with the same description.
                    InboxTopBarSearchIcon(isSearchExpanded)()
                }
                IconButton(onClick = onFilterClick) {
                    Icon(Icons.Default.FilterList, contentDescription = "Filter messages")
                }
                IconButton(onClick = onSortClick) {
                    Icon(Icons.Default.Sort, contentDescription = "Sort messages")
                }
            }
        }
    }
