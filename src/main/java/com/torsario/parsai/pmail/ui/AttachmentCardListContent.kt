/*
 * Hands a list of attachments to a lazy list: invoke adds one row per attachment with null keys,
 * takes each row's content type from AttachmentContentTypeFromItem and draws each row with
 * AttachmentCardItemContent.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.torsario.parsai.pmail.Attachment2

/**
 * Adds one lazy list row per attachment, with no item keys.
 */
internal class AttachmentCardListContent(private val attachments: List<Attachment2>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = attachments
        val key = AttachmentNoKey
        scope.items(
            count = items.size,
            key = null,
            contentType = AttachmentContentTypeFromItem(key, items),
            itemContent = AttachmentCardItemContent(items)
        )
    }
}
