/*
 * Captures an order and its click callback, then renders SuggestedOrderButton with both when
 * invoked.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.SuggestedOrder

private class SuggestedOrderButtonHost(
    private val order: SuggestedOrder,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        SuggestedOrderButton(order, onClick)
    }
}
