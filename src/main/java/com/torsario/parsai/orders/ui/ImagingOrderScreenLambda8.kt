/*
 * Emits the hint text "Reason for study (required)..." for a composable slot.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ImagingOrderScreenLambda8: @Composable () -> Unit = {
    Text("Reason for study (required)...")
}
