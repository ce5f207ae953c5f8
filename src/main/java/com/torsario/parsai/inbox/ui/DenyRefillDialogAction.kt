/*
 * Builds the deny reason at click time and hands it to onDeny. The "custom" value picks the
 * free-text entry, any other selection passes through as is, and no selection sends an empty
 * string.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

class DenyRefillDialogAction(
    private val onDeny: (String) -> Unit,
    private val selectedReason: MutableState<String?>,
    private val customReason: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        val reasonValue =
            if (selectedReason.value == "custom") {
                customReason.value
            } else {
                selectedReason.value ?: ""
            }
        onDeny(reasonValue)
    }
}
