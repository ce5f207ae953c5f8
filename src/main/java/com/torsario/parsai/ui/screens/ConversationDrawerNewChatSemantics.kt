/*
 * Labels the drawer's new chat control for screen readers and gives it the button role. Its
 * wording differs from the top bar's new chat label.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

internal object ConversationDrawerNewChatSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "Create a new chat conversation"
        semantics.role = Role.Button
    }
}
