/*
 * Draws the Material search glyph, which screen readers announce with the description "Search
 * messages".
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun PMailSearchIcon() {
    Icon(Icons.Default.Search, contentDescription = "Search messages")
}
