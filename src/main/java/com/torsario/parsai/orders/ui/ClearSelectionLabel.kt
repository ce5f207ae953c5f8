/*
 * Emits one Text composable showing the fixed string "Clear Selection", with no modifier or
 * styling of its own.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ClearSelectionLabel {
    @Composable
    fun invoke(scope: RowScope) {
        Text(text = "Clear Selection")
    }
}
