/*
 * Holds a reassignable RowScope composable lambda showing "Cancel", callable only inside a
 * row-scoped slot.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda29 {
    var lambda29: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
