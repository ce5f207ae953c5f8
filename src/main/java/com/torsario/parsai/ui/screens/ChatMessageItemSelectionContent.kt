/*
 * Renders the content of a chat message as body text inside a selection container, so parts of the
 * text can be selected with the system text handles.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.torsario.parsai.data.ChatMessage

/**
 * Selectable text content of a chat message.
 */
class ChatMessageItemSelectionContent(
    private val message: ChatMessage
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SelectionContainer {
            // The 12dp padding lies inside the selectable area. The explicit 22sp line height and
            // onSurface color take precedence over the values in the bodyLarge style.
            Text(
                text = message.content,
                modifier = Modifier.padding(12.dp),
                color = MaterialTheme.colorScheme.onSurface,
                lineHeight = 22.sp,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
