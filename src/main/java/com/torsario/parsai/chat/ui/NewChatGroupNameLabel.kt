/*
 * Holds a composable lambda showing the fixed text "Group Name" in the default text style.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object NewChatGroupNameLabel {
    val content: @Composable () -> Unit = {
        Text(
            "Group Name"
        )
    }
}
