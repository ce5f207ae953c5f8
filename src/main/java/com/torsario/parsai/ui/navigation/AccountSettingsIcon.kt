/*
 * Holds a reusable composable lambda that draws the default account-circle icon with a null
 * content description, which marks it as decorative.
 */
package com.torsario.parsai.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object AccountSettingsIcon {
    @JvmField
    val content: @Composable () -> Unit = @Composable {
        Icon(Icons.Default.AccountCircle, contentDescription = null)
    }
}
