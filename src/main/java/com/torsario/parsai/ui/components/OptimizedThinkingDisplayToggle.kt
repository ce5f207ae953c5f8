/*
 * Click handler that inverts the expanded flag on every call, so two calls restore the original
 * value.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.MutableState

internal class OptimizedThinkingDisplayToggle(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
