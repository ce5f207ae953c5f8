/*
 * Shows one attachment from a lazy list as an AttachmentChip, looking it up by index in the
 * captured list and giving the chip a remove callback bound to that attachment.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torsario.parsai.pmail.Attachment

class AttachmentItemContent(
    private val items: List<*>,
    private val onRemoveAttachment: (Attachment) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val attachment = items[index] as Attachment
        AttachmentChip(
            attachment = attachment,
            onRemove = remember(onRemoveAttachment, attachment) {
                RemoveAttachmentAction(onRemoveAttachment, attachment)
            },
        )
    }
}
