/*
 * Draws the filled back-arrow Material icon through the object's invoke operator, and screen
 * readers announce it as "Back".
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ChatRoomBackIcon {
    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.Default.ArrowBack,contentDescription = "Back")
    }
}
