/*
 * Draws the Create icon button that opens order signing; the top bar places it as the content of
 * the badged box.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun BoxScope.OrdersScreenSignOrdersButton(
    onNavigateToSignOrders: () -> Unit,
) {
    // The content description gives screen readers a label, since the button has no visible text.
    IconButton(
        onClick = onNavigateToSignOrders,
        content = {
            Icon(
                Icons.Default.Create,
                contentDescription = "Sign orders",
            )
        },
    )
}
