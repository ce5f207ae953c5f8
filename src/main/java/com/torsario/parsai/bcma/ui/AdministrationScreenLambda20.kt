/*
 * Holds a reassignable composable lambda that shows the fixed text "/min".
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda20 {
    var lambda20: @Composable () -> Unit = { Text("/min") }
}
