/*
 * Renders the fixed label "Cancel" as a composable that needs a RowScope argument from its caller.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OrderSetCancelLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("Cancel")
    }
}
