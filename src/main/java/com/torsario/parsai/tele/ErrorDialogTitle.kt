/*
 * Supplies the fixed "Error" text as a no-argument composable lambda.
 */
package com.torsario.parsai.tele

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ErrorDialogTitle: @Composable () -> Unit = {
    Text("Error")
}
