/*
 * Stores a selection count and three callbacks, and composes BatchActionBar with them when
 * invoked. The arguments are positional, so their order must follow BatchActionBar's parameters.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable

internal class BatchSelectBarRestart(
    private val selectedCount: Int,
    private val onSelectAll: () -> Unit,
    private val onClearSelection: () -> Unit,
    private val onBatchSign: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BatchActionBar(
            selectedCount,
            onSelectAll,
            onClearSelection,
            onBatchSign
        )
    }
}
