/*
 * Draws the filled Search icon for a composable slot; its null contentDescription makes
 * accessibility services treat it as decorative.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val ImagingOrderScreenLambda28: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = null
    )
}
