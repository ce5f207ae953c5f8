/*
 * Gives an action chip one spoken description built from its label, and marks it for accessibility
 * services as a button.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Accessibility semantics of an action chip: a description and the button role.
 */
private class ActionChipSemanticsLambda(val label: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // With the label "Copy", this reads "Copy message. Double tap to Copy". The label is
        // inserted twice, unchanged.
        semanticsPropertyReceiver.contentDescription = "${label} message. Double tap to ${label}"
        semanticsPropertyReceiver.role = Role.Button
    }
}
