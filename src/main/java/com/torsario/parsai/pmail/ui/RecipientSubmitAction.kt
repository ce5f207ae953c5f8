/*
 * IME Done action that passes the typed text to onAddRecipient and then empties the field.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

internal class RecipientSubmitAction(
    private val onAddRecipient: (String, String) -> Unit,
    private val recipientInput: MutableState<String>,
) : ((KeyboardActionScope) -> Unit) {
    override fun invoke(scope: KeyboardActionScope) {
        // Blank input, or input with no "@", is ignored and stays in the field. Otherwise the
        // second argument is the text after the first "@".
        if (recipientInput.value.isNotBlank() && recipientInput.value.contains("@")) {
            onAddRecipient(recipientInput.value, recipientInput.value.substringAfter("@"))
            recipientInput.value = ""
        }
    }
}
