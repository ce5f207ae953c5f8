/*
 * Stores one priority and renders PriorityBadge with it when invoked from composable code.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.CareGapPriority

internal class PriorityBadgeContent(
    private val priority: CareGapPriority
) {
    @Composable
    operator fun invoke() {
        PriorityBadge(priority)
    }
}
