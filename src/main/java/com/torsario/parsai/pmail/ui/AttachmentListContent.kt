/*
 * Emits one lazy-list item per attachment in the compose state, with helper objects choosing each
 * item's content type and drawing it.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.torsario.parsai.pmail.Attachment2
import com.torsario.parsai.pmail.ComposeState

internal class AttachmentListContent(
    private val state: ComposeState,
    private val onRemoveAttachment: (Attachment2) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Read once so the count and both helpers work from the same list.
        val attachments = state.attachments

        scope.items(
            count = attachments.size,
            contentType = ItemsContentType(ItemsDefault1, attachments),
            itemContent = AttachmentItemContent(attachments, onRemoveAttachment)
        )
    }
}
