package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

/** Hides the quick reply sheet. */
internal fun dismissQuickReplySheet(showQuickReplySheet: MutableState<Boolean>): () -> Unit = {
    showQuickReplySheet.value = false
}
