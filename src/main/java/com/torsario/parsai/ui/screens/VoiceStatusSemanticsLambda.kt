/*
 * Semantics block for the merged voice status row, built from the accessibility label and the
 * optional status label.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.stateDescription

/**
 * 说明：语音状态指示器的语义：以礼貌方式播报的实时区域、无障碍描述和状态描述。
 */
internal class VoiceStatusSemanticsLambda(private val accessibilityLabel: String, private val label: String?) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        // A polite live region lets screen readers announce status changes without interrupting
        // current speech. A null label becomes an empty state description.
        receiver.liveRegion = LiveRegionMode.Polite
        receiver.contentDescription = accessibilityLabel
        receiver.stateDescription = label ?: ""
    }
}
