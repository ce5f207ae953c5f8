/*
 * Accessibility semantics for the streaming indicator. It describes ongoing response generation
 * and marks it as a polite live region, so changes are announced without interrupting speech.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion

private object OptimizedStreamingIndicatorSemantics :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = with(receiver) {
        contentDescription = "Response is being generated"
        liveRegion = LiveRegionMode.Polite
    }
}
