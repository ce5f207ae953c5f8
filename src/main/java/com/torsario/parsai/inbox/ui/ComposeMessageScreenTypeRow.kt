/*
 * Renders the message type selector in a lazy list item and writes each picked type straight into
 * the shared messageType state that the top bar reads.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class ComposeMessageScreenTypeRow(
    private val messageType: MutableState<MessageRecipientType>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MessageTypeSelector(
            selected = messageType.value,
            onSelected = { messageType.value = it }
        )
    }
}
