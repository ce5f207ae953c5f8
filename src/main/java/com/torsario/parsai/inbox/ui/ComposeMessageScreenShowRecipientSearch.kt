/*
 * Opens the recipient search by setting the shared flag to true; nothing here sets it back.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

private class ComposeMessageScreenShowRecipientSearch(
    private val showRecipientSearch: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showRecipientSearch.value = true
    }
}
