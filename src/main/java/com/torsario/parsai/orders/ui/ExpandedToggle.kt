/*
 * Callback that flips the shared expanded flag on every call, whatever Boolean it receives.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

internal class ExpandedToggle(private val expanded: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        expanded.value = !expanded.value
    }
}
