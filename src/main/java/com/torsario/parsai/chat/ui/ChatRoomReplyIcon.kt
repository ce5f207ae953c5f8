/*
 * Draws the filled reply Material icon through the object's invoke operator.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Reply
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ChatRoomReplyIcon {
    @Composable
    operator fun invoke() {
        // A null description hides the icon from accessibility services.
        Icon(imageVector = Icons.Default.Reply,contentDescription = null)
    }
}
