/*
 * Draws the filled Search icon as a decorative image, which screen readers skip because its
 * description is null.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun NewChatSearchIcon() {
    Icon(Icons.Default.Search, contentDescription = null)
}
