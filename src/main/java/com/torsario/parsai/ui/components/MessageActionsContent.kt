/*
 * Wraps a MessageActions call as a function object of a Composer and change flags, holding the
 * visibility, the message and the four action callbacks until it is invoked.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.torsario.parsai.data.ChatMessage

/**
 * Restarts MessageActions with the same arguments when its scope recomposes.
 */
class MessageActionsContent(
    val isVisible : Boolean,
    val message : ChatMessage,
    val onCopy : () -> Unit,
    val onShare : () -> Unit,
    val onRegenerate : () -> Unit,
    val onDismissActions : () -> Unit
)
    : (Composer?, Int) -> Unit
{
    @Composable
    override fun invoke(
        composer : Composer? ,
        changed : Int
    )
    {
        // The composer and changed arguments are not used; the call runs in whatever composition
        // invokes it, with the stored values passed through unchanged.
        com.torsario.parsai.ui.components.MessageActions(
            isVisible = isVisible,
            message = message,
            onCopy = onCopy,
            onShare = onShare,
            onRegenerate = onRegenerate,
            onDismissActions = onDismissActions
        )
    }
}
