/*
 * Holds a composable lambda that shows the fixed label "Sign Out" as text.
 */
package com.torsario.parsai.ui.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SignOutText {
    @JvmField
    val content: @Composable () -> Unit = @Composable {
        Text("Sign Out")
    }
}
