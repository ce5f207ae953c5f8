/*
 * Supplies a RowScope-receiver lambda showing the fixed text "Create Group", so it fits row-based
 * content slots such as a button's.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object NewChatCreateGroupText {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            "Create Group"
        )
    }
}
