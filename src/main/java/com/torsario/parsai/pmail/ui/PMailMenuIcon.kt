/*
 * Draws the Material menu glyph, which screen readers announce with the description "Open
 * folders".
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun PMailMenuIcon() {
    Icon(Icons.Default.Menu, contentDescription = "Open folders")
}
