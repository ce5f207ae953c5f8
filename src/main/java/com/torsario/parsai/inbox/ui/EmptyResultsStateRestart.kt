/*
 * Captures a filter mode and composes EmptyResultsState with it each time the instance is invoked.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable

internal class EmptyResultsStateRestart(
    private val filterMode: ResultFilterMode
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EmptyResultsState(filterMode)
    }
}
