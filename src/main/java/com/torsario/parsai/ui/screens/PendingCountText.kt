/*
 * Renders the pending count as plain decimal text inside the badge; 3 shows as "3", and large
 * counts are not capped or shortened.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Numeric string inside the pending-attachments badge. */
internal class PendingCountText(
    private val pendingAttachments: Int,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = Text(text = pendingAttachments.toString())
}
