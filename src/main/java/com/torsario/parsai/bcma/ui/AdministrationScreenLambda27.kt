/*
 * Holds a reassignable composable lambda that shows the fixed text "mg/dL".
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda27 {
    var lambda27: @Composable () -> Unit = { Text("mg/dL") }
}
