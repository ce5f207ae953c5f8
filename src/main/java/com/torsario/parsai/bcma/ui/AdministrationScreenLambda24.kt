/*
 * Holds a reassignable composable lambda that shows the fixed text "%".
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda24 {
    var lambda24: @Composable () -> Unit = { Text("%") }
}
