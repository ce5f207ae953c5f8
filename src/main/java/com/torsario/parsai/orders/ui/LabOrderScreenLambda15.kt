/*
 * Emits the fixed text "Frequency" from a parameterless composable lambda.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val `LabOrderScreenLambda15`: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text("Frequency")
}
