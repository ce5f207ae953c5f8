/*
 * Labels the menu button for screen readers as opening the conversation navigation menu and gives
 * it the button role. ChatTopBarMenuButton applies it through Modifier.semantics.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

internal object ChatTopBarMenuSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "Open navigation menu to view conversations"
        semantics.role = Role.Button
    }
}
