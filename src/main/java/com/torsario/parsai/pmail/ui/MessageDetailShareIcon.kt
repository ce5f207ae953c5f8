/*
 * Draws the filled share glyph from the Material icon set.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun MessageDetailShareIcon() {
    // A null description marks the icon as decorative, so accessibility services skip it.
    Icon(Icons.Default.Share, contentDescription = null)
}
