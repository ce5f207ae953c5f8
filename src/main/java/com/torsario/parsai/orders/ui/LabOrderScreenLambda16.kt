/*
 * Emits the fixed text "Collection Date (Optional)" from a parameterless composable lambda.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val `LabOrderScreenLambda16`: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text("Collection Date (Optional)")
}
