/*
 * Maps a lazy-list index to a key by applying key to the item there.
 */
package com.torsario.parsai.pmail.ui

class AttachmentItemsKey(
    private val key: ((Any?) -> Any),
    private val items: List<*>,
) : ((Int) -> Any) {
    override fun invoke(index: Int): Any = key(items[index])
}
