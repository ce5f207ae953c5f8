/*
 * Flips a shared boolean Compose state every time it is invoked.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.MutableState

internal class AlternativesToggle(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
