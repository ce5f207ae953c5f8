/*
 * Draws the filled copy glyph from the Material icon set.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun MessageDetailCopyIcon() {
    // A null description marks the icon as decorative, so accessibility services skip it.
    Icon(Icons.Default.ContentCopy, contentDescription = null)
}
