/*
 * Holds a composable lambda showing the fixed text "Enter group name" in the default text style.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object NewChatGroupNamePlaceholder {
    val content: @Composable () -> Unit = {
        Text(
            "Enter group name"
        )
    }
}
