package com.torsario.parsai.orders.ui

// Maps a list index to the key of the item at that position.
private class ItemKeyWrapper(private val key: (Any?) -> Any, private val items: List<Any?>): (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside the items list.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
