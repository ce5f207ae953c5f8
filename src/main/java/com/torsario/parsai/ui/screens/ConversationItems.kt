/*
 * Renders up to the first 20 conversations as navigation drawer rows inside a lazy list, as a
 * function value applied to a LazyListScope. Each row shows the title on one ellipsized line, is
 * highlighted when its id matches currentConversationId, reports taps through onSelectConversation
 * and has a badge button that reports through onDeleteConversation.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torsario.parsai.data.Conversation
import com.torsario.parsai.ui.theme.AppTheme

/** Lambda for rendering conversation items in the drawer list. */
private class ConversationItems(
    private val conversations: List<Conversation>,
    private val currentConversationId: String,
    private val onSelectConversation: (String) -> Unit,
    private val onDeleteConversation: (String) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Only adds items to the given scope, so it must run inside a lazy list's content builder.
     */
    override fun invoke(scope: LazyListScope) {
        // Caps the rows at 20: with 35 conversations only indices 0 to 19 appear, and an empty
        // list adds no rows.
        val items = conversations.take(20)
        with(scope) {
            // Keying by id keeps each row's state attached to its conversation when the list
            // reorders; lazy lists require these keys to be unique.
            items(
                count = items.size,
                key = { i -> items[i].id }
            ) { index ->
                val c = items[index]
                // With unique ids at most one row is marked selected.
                val isSelected = c.id == currentConversationId
                NavigationDrawerItem(
                    label = {
                        Text(
                            text = c.title,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    },
                    selected = isSelected,
                    onClick = { onSelectConversation(c.id) },
                    icon = ChatScreenComposables.lambda8,
                    badge = {
                        IconButton(
                            onClick = { onDeleteConversation(c.id) },
                            modifier =
                                AppTheme.applyMinTouchTarget(Modifier)
                                    .semantics {
                                        // Including the title lets a screen reader tell the delete
                                        // buttons of different rows apart.
                                        contentDescription = "Delete conversation: ${c.title}"
                                        role = Role.Button
                                    },
                            content = ChatScreenComposables.lambda9
                        )
                    },
                    modifier =
                        Modifier.padding(horizontal = 12.dp).semantics {
                            // For a selected conversation titled "Trip" this reads "Conversation:
                            // Trip. Currently selected".
                            contentDescription =
                                "Conversation: ${c.title}. ${if (isSelected) "Currently selected" else "Tap to open"}"
                            role = Role.Button
                            // Exposes the selection separately from the description so assistive
                            // tools can announce state changes.
                            stateDescription = if (isSelected) "Selected" else "Not selected"
                        }
                )
            }
        }
    }
}
