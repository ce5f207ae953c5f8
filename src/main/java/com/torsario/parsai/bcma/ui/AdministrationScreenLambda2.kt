/*
 * Holds a reassignable composable lambda showing the fixed label "Administration Notes
 * (Optional)".
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda2 {
    var lambda2: @Composable () -> Unit = { Text("Administration Notes (Optional)") }
}
