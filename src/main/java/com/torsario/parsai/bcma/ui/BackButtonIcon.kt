/*
 * Holds a composable that draws the filled back-arrow icon, with Back as the text accessibility
 * services read.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object BackButtonIcon {
    val content: @Composable () -> Unit = @Composable {
        Icon(Icons.Default.ArrowBack, "Back")
    }
}
