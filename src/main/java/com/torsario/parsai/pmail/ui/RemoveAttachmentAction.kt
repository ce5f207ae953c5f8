/*
 * Click callback with no arguments that binds one attachment to the removal callback.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.Attachment2

internal class RemoveAttachmentAction(
    private val onRemoveAttachment: (Attachment2) -> Unit,
    private val attachment: Attachment2,
) : () -> Unit {
    override fun invoke() {
        onRemoveAttachment(attachment)
    }
}
