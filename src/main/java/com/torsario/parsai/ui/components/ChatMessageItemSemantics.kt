/*
 * Semantics callback that sets the message item's spoken description and marks the item as a
 * polite live region while its text is still streaming.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion

class ChatMessageItemSemantics(
    val accessibilityDescription:String ,
    val isStreaming:Boolean
)
    : (SemanticsPropertyReceiver?) -> Unit
{
    override fun invoke(receiver : SemanticsPropertyReceiver?)
    {
        receiver ?. run {
            contentDescription = accessibilityDescription
            // When the message is not streaming, liveRegion is left untouched rather than cleared.
            if (isStreaming) {
                liveRegion = LiveRegionMode.Polite
            }
        }
    }
}
