/*
 * Gives the top bar's history button its spoken label and button role. It is a singleton function
 * object passed to Modifier.semantics in ChatTopBarActions.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

internal object ChatTopBarHistorySemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "View chat history"
        semantics.role = Role.Button
    }
}
