/*
 * Marks the element it is applied to as a heading for accessibility services. It sets no label, so
 * the element's own text is kept.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

internal object ConversationDrawerHeadingSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.heading()
    }
}
