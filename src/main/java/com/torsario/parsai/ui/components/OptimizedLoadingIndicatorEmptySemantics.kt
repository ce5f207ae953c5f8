/*
 * Semantics block that sets no properties, so invoking it leaves the receiver untouched.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object OptimizedLoadingIndicatorEmptySemantics :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = Unit
}
