/*
 * Draws the attach-file icon with the accessibility label Attach, which screen readers announce
 * for it.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun ChatRoomScreenLambda13() {
    Icon(Icons.Default.AttachFile, contentDescription = "Attach")
}
