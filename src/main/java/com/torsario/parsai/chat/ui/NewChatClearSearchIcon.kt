/*
 * Draws the standard filled Clear icon, labelled "Clear" so screen readers announce it.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun NewChatClearSearchIcon() {
    Icon(Icons.Default.Clear, contentDescription = "Clear")
}
