/*
 * Draws the filled Flag icon at a fixed 18 dp square.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SignOrdersScreenLambda3 {
    @Composable
    fun invoke() {
        Icon(
            imageVector = Icons.Default.Flag,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
}
