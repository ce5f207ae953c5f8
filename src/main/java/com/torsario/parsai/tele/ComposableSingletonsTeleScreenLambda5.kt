/*
 * Stores a composable lambda in a top-level val; it draws the Material close icon at 16 dp and
 * gives it the "Dismiss" label for accessibility services.
 */
package com.torsario.parsai.tele

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * A top-level val is set up once, so every caller reuses this same lambda.
 */
internal val ComposableSingletonsTeleScreenLambda5: @Composable () -> Unit = {
    Icon(
        Icons.Default.Close,
        contentDescription = "Dismiss",
        modifier = androidx.compose.ui.Modifier.size(16.dp)
    )
}
