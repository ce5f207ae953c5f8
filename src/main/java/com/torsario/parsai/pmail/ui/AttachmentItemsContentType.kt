/*
 * Maps a lazy-list index to a content type by applying contentType to the item there.
 */
package com.torsario.parsai.pmail.ui

class AttachmentItemsContentType(
    private val contentType: ((Any?) -> Any?),
    private val items: List<*>,
) : ((Int) -> Any?) {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
