/*
 * Draws the filled Group icon, with a null content description that marks it as decorative for
 * accessibility services.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Group
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun NewChatGroupNameIcon() {
    Icon(Icons.Default.Group, contentDescription = null)
}
