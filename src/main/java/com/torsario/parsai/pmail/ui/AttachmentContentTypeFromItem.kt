/*
 * Turns an item-based content-type function into an index-based one by reading the attachment at
 * that index first.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.Attachment2

class AttachmentContentTypeFromItem(
    private val contentType: (Any?) -> Any?,
    private val items: List<Attachment2>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
