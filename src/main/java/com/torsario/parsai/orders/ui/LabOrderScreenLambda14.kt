/*
 * Emits the fixed text "Specimen Type" from a parameterless composable lambda.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val `LabOrderScreenLambda14`: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text("Specimen Type")
}
