/*
 * Holds a reusable composable lambda that draws the filled Clear icon, labelled "Clear" for
 * accessibility services.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ContactsClearSearchIcon {
    val content: @Composable () -> Unit = {
        Icon(Icons.Default.Clear, "Clear")
    }
}
