/*
 * Draws the close icon with the accessibility label Cancel reply, which screen readers announce
 * for it.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun ChatRoomScreenLambda11() {
    Icon(Icons.Default.Close, contentDescription = "Cancel reply")
}
