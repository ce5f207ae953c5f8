/*
 * Holds a reassignable composable lambda that shows the fixed label "Glucose".
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda26 {
    var lambda26: @Composable () -> Unit = { Text("Glucose") }
}
