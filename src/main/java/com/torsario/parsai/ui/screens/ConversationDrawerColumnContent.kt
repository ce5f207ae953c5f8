/*
 * Builds the drawer's column body: a full-width new-chat button, a divider, a "Recent Chats"
 * heading and a lazily composed list of conversations. The class keeps the data and callbacks
 * given at construction. Its composable invoke emits every element into the caller's ColumnScope
 * in a fixed top-to-bottom order, so it has to be called from inside a Column. Selection and
 * deletion are not handled here: the conversation ids go straight to the supplied callbacks.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.torsario.parsai.data.Conversation

class ConversationDrawerColumnContent(
    private val onNewChat: () -> Unit,
    private val conversations: List<Conversation>,
    private val currentConversationId: String,
    private val onSelectConversation: (String) -> Unit,
    private val onDeleteConversation: (String) -> Unit
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        Spacer(Modifier.height(16.dp))

        Button(
              onClick = onNewChat,
              modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).semantics { contentDescription = "New chat" },
              shape = RoundedCornerShape(12.dp)
          ) {
              Text(text = "New Chat")
          }

          Spacer(Modifier.height(16.dp))

          HorizontalDivider()

          Spacer(Modifier.height(8.dp))

          Text(
              text = "Recent Chats",
              modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).semantics { heading() },
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              style = MaterialTheme.typography.titleSmall
          )

          LazyColumn {
              // This call runs inside LazyColumn's list scope, so conversation rows are composed
              // as they come into view rather than all at once.
              conversationDrawerItems(
                  conversations = conversations,
                  currentConversationId = currentConversationId,
                  onSelectConversation = onSelectConversation,
                  onDeleteConversation = onDeleteConversation
              )
          }
    }
}
