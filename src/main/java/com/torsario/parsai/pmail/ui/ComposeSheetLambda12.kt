/*
 * Draws a filled Close icon labelled "Remove" for screen readers, shrunk below the default icon
 * size by a fixed modifier.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposeSheetLambda12 {
    @Composable
    operator fun invoke() {
        // Modifier.size sets both width and height to 14 dp, replacing the icon's default 24 dp
        // square.
        Icon(imageVector = Icons.Default.Close, contentDescription = "Remove", modifier = Modifier.size(14.dp))
    }
}
