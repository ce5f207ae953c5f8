/*
 * Holds a parameterless composable lambda that draws a single filled close icon.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The "Remove" description is what screen readers announce, since the icon itself shows no text.
 */
internal val `LabOrderScreenLambda12`: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(imageVector = Icons.Filled.Close, contentDescription = "Remove")
}
