/*
 * Provides row content that shows a plus icon followed by the text "Start a Conversation".
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The RowScope receiver fits slots typed RowScope.() -> Unit, such as a Material button's content;
 * the 8 dp spacer separates icon from text, and the null icon description leaves the text as the
 * only announced label.
 */
internal val ChatListStartConversationRow: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = null,
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text("Start a Conversation")
}
