package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Composable lambda at OrderSetScreen.kt:58 */
internal object ComposableSingletonsOrderSetScreenLambda1 {
    /**
     * Title text for the order sets screen; it has no inputs and never changes.
     */
    @Composable
    fun invoke() {
        // Synthetic lambda body: Text("Order Sets")
        Text(text = "Order Sets")
    }
}
