/*
 * An empty semantics block: passed to clearAndSetSemantics, it removes the dot's own semantics and
 * adds nothing in their place.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * 说明：清除状态圆点的语义，不设置任何属性。
 */
internal object ClearSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
