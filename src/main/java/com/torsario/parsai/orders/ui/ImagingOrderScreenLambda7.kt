/*
 * Emits the "Clinical Indication *" text as an unstyled composable slot.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ImagingOrderScreenLambda7: @Composable () -> Unit = {
    Text("Clinical Indication *")
}
