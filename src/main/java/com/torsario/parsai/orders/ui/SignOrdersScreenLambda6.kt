/*
 * Draws the filled Edit icon tinted with the theme's primary color, at Icon's default size.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object SignOrdersScreenLambda6 {
    @Composable
    fun invoke() {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = "Sign",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
