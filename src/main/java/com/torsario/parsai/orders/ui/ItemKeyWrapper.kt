package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderSet

/**
 * Adapts a per-item key function to the index-based form lazy lists take; the index must be within
 * items.
 */
// Maps a list index to the key of the item at that position.
class ItemKeyWrapper(
    private val key: (OrderSet) -> Any,
    private val items: List<OrderSet>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside the items list.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}

class ItemContentTypeWrapper(
    private val contentType: (OrderSet) -> Any?,
    private val items: List<OrderSet>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
