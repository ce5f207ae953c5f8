/*
 * Holds a reassignable composable lambda that shows the fixed text "F".
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda22 {
    var lambda22: @Composable () -> Unit = { Text("F") }
}
