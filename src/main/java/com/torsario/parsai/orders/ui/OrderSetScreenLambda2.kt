/*
 * Shows the Material back-arrow icon with "Back" as its content description, which accessibility
 * services read aloud; it needs no scope.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object OrderSetScreenLambda2 {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.ArrowBack, "Back")
    }
}
