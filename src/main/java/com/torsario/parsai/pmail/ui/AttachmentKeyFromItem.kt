/*
 * Turns an item-based key function into an index-based one by reading the attachment at each
 * index.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.Attachment2

class AttachmentKeyFromItem(
    private val key: (Any?) -> Any?,
    private val items: List<Attachment2>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
