/*
 * Holds the back callback so that invoking it draws a back-arrow button that calls the callback
 * when tapped.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class ScribeTopBarNavigationIcon(
    val onNavigateBack: () -> Unit,
)

@Composable
internal operator fun ScribeTopBarNavigationIcon.invoke() {
    IconButton(onClick = onNavigateBack) {
        // The auto-mirrored arrow flips to point the right way in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }
}
