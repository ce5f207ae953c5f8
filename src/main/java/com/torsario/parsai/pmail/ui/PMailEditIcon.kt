/*
 * Draws the Material edit glyph with no accessibility description, so screen readers skip it.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun PMailEditIcon() {
    Icon(Icons.Default.Edit, contentDescription = null)
}
