/*
 * Renders a text button whose click calls onDismiss directly, with OrderSetCancelLabel drawing the
 * content inside the button's row scope.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class CreateOrderSetCancelButton(
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = onDismiss,
            content = { OrderSetCancelLabel(this) }
        )
    }
}
