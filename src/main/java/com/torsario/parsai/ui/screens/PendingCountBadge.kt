package com.torsario.parsai.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** Badge that shows how many images are queued; nothing is shown when there are none. */
internal class PendingCountBadge(
    private val pendingAttachments: Int,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // With zero or a negative count the badge lambda emits nothing, leaving the bare icon.
        if (pendingAttachments > 0) {
            Badge(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
                content = PendingCountText(pendingAttachments = pendingAttachments)
            )
        }
    }
}
