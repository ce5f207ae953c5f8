/*
 * Emits one Text composable showing the fixed string "Cancel".
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BatchSignCancelLabel {
    /**
     * This is not an operator, so callers must write BatchSignCancelLabel.invoke(scope).
     */
    @Composable
    fun invoke(scope: RowScope) {
        Text(text = "Cancel")
    }
}
