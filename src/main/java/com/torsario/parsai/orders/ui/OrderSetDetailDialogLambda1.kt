/*
 * Holds the apply callback and composes a filled Button that runs it on each click, with the
 * button's content composed by ComposableSingletonsOrderSetScreenLambda10.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

internal class OrderSetDetailDialogLambda1(private val onApply: () -> Unit) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        Button(onClick = onApply, content = { ComposableSingletonsOrderSetScreenLambda10.invoke(this) })
    }
}
