/*
 * Composable slot that holds one attachment and draws it with AttachmentCard each time it is
 * invoked.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.pmail.Attachment2

internal class AttachmentCardSlot(private val attachment: Attachment2) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AttachmentCard(attachment)
    }
}
