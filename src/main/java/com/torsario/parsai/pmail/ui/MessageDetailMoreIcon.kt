/*
 * Draws the vertical three-dot Material glyph, which screen readers announce as "More options".
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun MessageDetailMoreIcon() {
    Icon(
        Icons.Default.MoreVert,
        contentDescription = "More options",
    )
}
