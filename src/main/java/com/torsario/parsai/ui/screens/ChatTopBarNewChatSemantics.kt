/*
 * Gives the top bar's new chat button its spoken label and button role. Because it is a singleton,
 * every recomposition passes the same properties object to Modifier.semantics.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

internal object ChatTopBarNewChatSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "Start a new chat conversation"
        semantics.role = Role.Button
    }
}
