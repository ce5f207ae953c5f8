package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading

/**
 * Semantics for the top bar title: marks it as a heading with a content description.
 */
internal object ChatScreenChatTopBar1_1 {
    /**
     * Marking the title as a heading lets screen readers jump to it. The content description
     * replaces the visible text that is spoken.
     */
    operator fun invoke(it: SemanticsPropertyReceiver) {
        it.heading()
        it.contentDescription = "PARS Chat Application"
    }
}
