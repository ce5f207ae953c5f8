/*
 * Text button that calls onDismiss when clicked and is disabled while isLoading is true;
 * BatchSignCancelLabel draws its content.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Suppress("ComposableLambdaParameterNaming")
@Composable
internal fun BatchSignCancelButton(onDismiss: () -> Unit, isLoading: Boolean) {
    TextButton(
        onClick = onDismiss,
        enabled = !isLoading,
        content = { BatchSignCancelLabel.invoke(this) }
    )
}
