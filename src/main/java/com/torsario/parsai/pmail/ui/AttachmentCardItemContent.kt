/*
 * Lazy-list item content that takes the attachment at the given index and draws it with
 * AttachmentCard.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torsario.parsai.pmail.Attachment2

class AttachmentCardItemContent(private val items: List<Attachment2>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        AttachmentCard(items[index])
    }
}
