/*
 * Holds a composable lambda that draws the filled ArrowBack icon, described as "Back" for
 * accessibility services.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object NewChatBackIcon {
    val content: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack,
            "Back")
    }
}
