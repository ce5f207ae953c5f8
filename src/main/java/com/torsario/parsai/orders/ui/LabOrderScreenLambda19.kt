/*
 * Emits the sample text "e.g., Call with critical values..." from a parameterless composable
 * lambda.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val `LabOrderScreenLambda19`: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text("e.g., Call with critical values...")
}
