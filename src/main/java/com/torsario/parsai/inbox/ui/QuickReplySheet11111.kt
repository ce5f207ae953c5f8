package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

/** Puts the chosen phrase into the reply text and marks it as selected. */
internal fun selectQuickReplyPhrase(
    phrase: String,
    replyText: MutableState<String>,
    selectedPhrase: MutableState<String?>
): () -> Unit = {
    replyText.value = phrase
    selectedPhrase.value = phrase
}
