/*
 * Draws the filled FilterList icon at a fixed 18 dp square, the same size as the Flag icon.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SignOrdersScreenLambda4 {
    @Composable
    fun invoke() {
        Icon(
            imageVector = Icons.Default.FilterList,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
}
