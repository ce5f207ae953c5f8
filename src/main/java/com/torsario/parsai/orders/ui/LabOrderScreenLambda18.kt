/*
 * Emits the fixed text "Special Instructions" from a parameterless composable lambda, using the
 * ambient text style.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val `LabOrderScreenLambda18`: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text("Special Instructions")
}
