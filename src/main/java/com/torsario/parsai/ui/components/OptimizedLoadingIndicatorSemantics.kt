/*
 * Accessibility semantics for the loading indicator. It gives a fixed spoken description of the
 * waiting state and marks it as a live region.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion

private object OptimizedLoadingIndicatorSemantics :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = with(receiver) {
        contentDescription = "PARS is thinking. Please wait for the response."
        // Polite mode lets a screen reader finish what it is saying before it announces changes.
        liveRegion = LiveRegionMode.Polite
    }
}
