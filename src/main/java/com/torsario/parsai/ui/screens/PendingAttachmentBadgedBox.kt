/*
 * Draws the paperclip attachment icon inside a Material BadgedBox whose badge slot is a
 * PendingCountBadge built from the same count, so the icon shows how many images are queued.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** BadgedBox that carries the pending-attachment count badge. */
internal class PendingAttachmentBadgedBox(
    private val pendingAttachments: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With a count of 0, the badge slot composes nothing and only the bare icon remains.
        BadgedBox(
            badge = PendingCountBadge(pendingAttachments = pendingAttachments),
            content = {
                Icon(
                    imageVector = Icons.Default.AttachFile,
                    contentDescription = null
                )
            }
        )
    }
}
