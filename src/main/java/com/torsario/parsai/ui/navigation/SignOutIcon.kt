/*
 * Holds a composable lambda that draws the logout icon with a null content description, so
 * accessibility services treat the icon as decorative.
 */
package com.torsario.parsai.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object SignOutIcon {
    @JvmField
    val content: @Composable () -> Unit = @Composable {
        Icon(Icons.Default.Logout, contentDescription = null)
    }
}
