/*
 * Semantics block for the top bar logo, giving screen readers a fixed content description to
 * announce.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object ChatScreenChatTopBar1_2_1 {
    operator fun invoke(it: SemanticsPropertyReceiver) {
        it.contentDescription = "PARS logo"
    }
}
