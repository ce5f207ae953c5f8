/*
 * Click handler that flips the shared showReasoning state, so successive calls alternate between
 * shown and hidden.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.MutableState

internal class ReasoningDisplayToggleReasoning(
    private val showReasoning: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showReasoning.value = !showReasoning.value
    }
}
