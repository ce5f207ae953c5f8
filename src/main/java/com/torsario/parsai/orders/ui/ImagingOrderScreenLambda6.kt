/*
 * Emits the text "Select Body Part" as an unstyled composable slot.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ImagingOrderScreenLambda6: @Composable () -> Unit = {
    Text("Select Body Part")
}
