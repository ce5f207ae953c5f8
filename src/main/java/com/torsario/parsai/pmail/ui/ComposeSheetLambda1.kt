/*
 * Draws the filled Close icon, labelled "Close" for screen readers, from a stateless object called
 * like a function through invoke.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposeSheetLambda1 {
    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
    }
}
