package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

/**
 * Search toggle that reverses expanded state.
 *
 * This shall update is search expanded to invert its current value.
 */
internal class InboxTopBarSearchToggle(
    private val isSearchExpanded: MutableState<Boolean>,
    ) : () -> Unit {
        /**
         * Toggle the expanded state of the search field.
         *
         * This shall set is search expanded to !isSearchExpanded.
         */
        override fun invoke() {
            // This is a read-then-write on shared state, so two taps in one frame flip the flag
            // back to where it started.
            isSearchExpanded.value = !isSearchExpanded.value
        }
    }
