/*
 * Emits the "Lab Order" text as an unstyled composable slot.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val LabOrderScreenLambda1: @Composable () -> Unit = {
    Text("Lab Order")
}
