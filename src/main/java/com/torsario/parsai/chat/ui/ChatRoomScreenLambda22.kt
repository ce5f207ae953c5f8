/*
 * Draws the filled Description Material icon when the object is invoked.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ChatRoomScreenLambda22 {
    @Composable
    operator fun invoke() {
        // With a null description, accessibility services skip this icon as decorative.
        Icon(imageVector = Icons.Default.Description,contentDescription = null)
    }
}
