/*
 * Text-field callback that stores each edit in recipientInput, so the field shows what was typed.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState

internal class RecipientInputChange(private val recipientInput: MutableState<String>) : ((String) -> Unit) {
    override fun invoke(value: String) {
        recipientInput.value = value
    }
}
