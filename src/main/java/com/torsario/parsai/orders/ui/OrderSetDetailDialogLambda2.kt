/*
 * Holds the dismiss callback and composes a TextButton that runs it on each click, with the
 * button's content composed by OrderSetCancelLabel.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

internal class OrderSetDetailDialogLambda2(private val onDismiss: () -> Unit) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = onDismiss, content = { OrderSetCancelLabel(this) })
    }
}
