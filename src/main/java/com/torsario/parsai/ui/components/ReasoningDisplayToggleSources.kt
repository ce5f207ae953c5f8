/*
 * Click handler that inverts the shared showSources state; writing the MutableState makes every
 * composable that reads it recompose.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.MutableState

internal class ReasoningDisplayToggleSources(
    private val showSources: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSources.value = !showSources.value
    }
}
