/*
 * Sets the shared expanded flag to false when invoked, which closes the dropdown menu.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

internal class CloseDropdownAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
