/*
 * Emits one Text showing "Password"; invoke is an operator, so SignOrdersScreenLambda16() calls it
 * directly.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SignOrdersScreenLambda16 {
    @Composable
    operator fun invoke() {
        Text(text = "Password")
    }
}
