/*
 * Draws the filled info Material icon through the object's invoke operator.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ChatRoomScreenLambda4 {
    @Composable
    operator fun invoke() {
        // Screen readers announce this icon as "Room Info".
        Icon(imageVector = Icons.Default.Info,contentDescription = "Room Info")
    }
}
