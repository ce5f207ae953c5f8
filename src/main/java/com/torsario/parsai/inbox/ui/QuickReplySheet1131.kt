package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

/** Sends the current reply text. */
internal fun sendQuickReply(
    onSend: (String) -> Unit,
    replyText: MutableState<String>
): () -> Unit = {
    onSend(replyText.value)
}
