/*
 * Holds a reassignable composable lambda that shows the fixed label "SpO2".
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda23 {
    var lambda23: @Composable () -> Unit = { Text("SpO2") }
}
