/*
 * Draws the filled Add icon for a composable slot, shrunk to 18 dp with a size modifier; the null
 * contentDescription makes screen readers skip it as decorative.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val LabOrderScreenLambda10: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
}
