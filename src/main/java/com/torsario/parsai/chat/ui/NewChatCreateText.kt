package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object NewChatCreateText {
    /**
     * Like NewChatCreateGroupText, this needs a RowScope receiver from its caller.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            "Create"
        )
    }
}
