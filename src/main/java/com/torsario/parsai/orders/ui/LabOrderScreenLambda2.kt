/*
 * Draws a filled back-arrow icon from a parameterless composable lambda.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * "Back" is the description screen readers announce for this icon, which shows no text.
 */
internal val `LabOrderScreenLambda2`: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
}
