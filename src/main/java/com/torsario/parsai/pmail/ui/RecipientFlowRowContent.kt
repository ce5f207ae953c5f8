/*
 * Fills a FlowRow with one InputChip per entry in state.recipients, followed by a borderless text
 * field for typing a new recipient. The typed text lives in recipientInput. RecipientInputChange
 * writes it on every edit, and RecipientSubmitAction reads it and clears it on the IME Done
 * action. Each chip's remove button reports that chip's index to onRemoveRecipient.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.InputChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.torsario.parsai.pmail.ComposeState

/**
 * Owns no state of its own. Recipients come from state, and the typed text comes from the caller's
 * recipientInput.
 */
internal class RecipientFlowRowContent(
    private val state: ComposeState,
    private val onAddRecipient: (String, String) -> Unit,
    private val onRemoveRecipient: (Int) -> Unit,
    private val recipientInput: MutableState<String>,
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        // Chips are never shown as selected. Each chip gets its own label and remove button, built
        // from the index that forEachIndexed passes in.
        state.recipients.forEachIndexed { index, recipient ->
            InputChip(
                selected = false,
                onClick = RecipientChipClick,
                label = RecipientChipLabel(state, index, recipient),
                trailingIcon = RecipientChipRemoveButton(onRemoveRecipient, index),
            )
        }

        // The onValueChange handler is remembered without keys. The onDone handler is rebuilt only
        // when onAddRecipient changes. The email keyboard with a Done action leads into
        // RecipientSubmitAction. Transparent borders let the 150.dp field sit among the chips
        // without a visible outline.
        OutlinedTextField(
            value = recipientInput.value,
            onValueChange = remember { RecipientInputChange(recipientInput) },
            modifier = Modifier.width(150.dp),
            placeholder = RecipientInputPlaceholder,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = remember(onAddRecipient) { RecipientSubmitAction(onAddRecipient, recipientInput) },
            ),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
            ),
        )
    }
}
