/*
 * Draws a close icon whose "Close" description is what screen readers announce for it.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val EMRScreenLambda3: @Composable () -> Unit = {
    Icon(Icons.Default.Close, "Close")
}
