/*
 * Draws the filled microphone Material icon when the object is invoked.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ChatRoomScreenLambda24 {
    @Composable
    operator fun invoke() {
        // A null description leaves the icon unannounced by screen readers.
        Icon(imageVector = Icons.Default.Mic,contentDescription = null)
    }
}
