/*
 * Holds a reassignable composable lambda that shows the fixed label "Temp".
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda21 {
    var lambda21: @Composable () -> Unit = { Text("Temp") }
}
