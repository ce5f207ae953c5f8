/*
 * Picks the visibility icon from showPassword: VisibilityOff while the password is shown and
 * Visibility while it is hidden. Reading the state here makes the icon recompose when it toggles.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun PasswordVisibilityIcon(showPassword: MutableState<Boolean>) {
    Icon(
        imageVector = if (showPassword.value) {
            Icons.Filled.VisibilityOff
        } else {
            Icons.Filled.Visibility
        },
        contentDescription = null
    )
}
