/*
 * A click handler that flips the shared expanded state, so each call opens or closes the
 * collapsible.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.MutableState

internal class ReferencesCollapsibleLambda1_1_1(private val isExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isExpanded.value = !isExpanded.value
    }
}
