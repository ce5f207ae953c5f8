/*
 * Supplies the plain, unstyled "Contrast Type" text as a reusable composable slot.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ContrastTypeLabel: @Composable () -> Unit = {
    Text("Contrast Type")
}
