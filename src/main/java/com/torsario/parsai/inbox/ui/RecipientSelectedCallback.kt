/*
 * Stores the chosen recipient and then closes the recipient search.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.MessageRecipient

class RecipientSelectedCallback(
    private val selectedRecipient: MutableState<Any?>,
    private val showRecipientSearch: MutableState<Boolean>,
) : (MessageRecipient) -> Unit {
    override fun invoke(recipient: MessageRecipient) {
        // The holder is typed Any?, so the stored value keeps no MessageRecipient type for
        // readers.
        selectedRecipient.value = recipient
        showRecipientSearch.value = false
    }
}
