/*
 * Holds a reassignable composable lambda that shows the fixed label "Resp Rate".
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda19 {
    var lambda19: @Composable () -> Unit = { Text("Resp Rate") }
}
