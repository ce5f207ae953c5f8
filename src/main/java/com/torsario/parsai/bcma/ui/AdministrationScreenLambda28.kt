/*
 * Holds a reassignable RowScope composable lambda showing "Verify & Administer", callable only
 * inside a row-scoped slot.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda28 {
    var lambda28: @Composable RowScope.() -> Unit = { Text("Verify & Administer") }
}
