package com.torsario.parsai.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The suppression permits the lowercase lambda1 property name on this object.
 */
@Suppress("ObjectPropertyName")
internal object ComposableSingletonsMainScreenKtLambda1 {
    @JvmField
    val lambda1: @Composable () -> Unit = @Composable {
        // The description gives screen readers a label for this icon-only menu trigger.
        Icon(Icons.Default.MoreVert, contentDescription = "Menu")
    }
}
