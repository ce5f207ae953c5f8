/*
 * Shows the standard Material 3 dropdown trailing icon and reads the shared expanded flag, so the
 * icon reflects whether the menu is open.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class TrailingIconSlot(private val expanded: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = expanded.value,
        )
    }
}
