package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

/** Manual edits replace the reply text and clear the selected phrase. */
internal fun editQuickReplyText(
    replyText: MutableState<String>,
    selectedPhrase: MutableState<String?>
): (String) -> Unit = { text ->
    replyText.value = text
    selectedPhrase.value = null
}
