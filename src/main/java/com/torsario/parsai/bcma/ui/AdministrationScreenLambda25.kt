/*
 * Holds a reassignable composable lambda that shows the fixed label "Pain (0-10)".
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda25 {
    var lambda25: @Composable () -> Unit = { Text("Pain (0-10)") }
}
