/*
 * Renders the fixed label "Create" as a composable that needs a RowScope argument from its caller.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CreateOrderSetLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("Create")
    }
}
