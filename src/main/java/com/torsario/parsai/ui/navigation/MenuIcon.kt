/*
 * Holds a composable lambda that draws the vertical three-dot overflow icon, which accessibility
 * services announce as "Menu".
 */
package com.torsario.parsai.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object MenuIcon {
    @JvmField
    val content: @Composable () -> Unit = @Composable {
        Icon(Icons.Default.MoreVert, contentDescription = "Menu")
    }
}
