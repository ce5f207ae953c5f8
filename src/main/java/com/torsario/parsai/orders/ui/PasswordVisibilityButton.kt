/*
 * Icon button that flips the showPassword state on each click and shows the matching visibility
 * icon.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun PasswordVisibilityButton(showPassword: MutableState<Boolean>) {
    // Without keys, one toggle instance is kept across recompositions.
    val toggleVisibility = remember {
        TogglePasswordVisibility(showPassword)
    }
    IconButton(onClick = toggleVisibility) {
        PasswordVisibilityIcon(showPassword)
    }
}
