package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.Attachment

/**
 * Binds one attachment to the shared remove callback for its chip.
 */
internal class RemoveAttachmentAction(
    private val onRemoveAttachment: (Attachment) -> Unit,
    private val attachment: Attachment,
) : () -> Unit {
    override fun invoke() {
        onRemoveAttachment(attachment)
    }
}
